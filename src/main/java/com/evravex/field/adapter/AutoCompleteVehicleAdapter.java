/*
 * Supplies rows to an auto-complete dropdown from a private list of vehicle models, and each row
 * shows one vehicle number in a freshly inflated item layout. The list is created empty in the
 * constructor. Count, item lookup and row building all read that list, not the ArrayAdapter's own
 * storage. The filter hands back that same list as its result, and publishing it refreshes the
 * dropdown when the count is positive or invalidates it otherwise.
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evravex.field.R;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AutoCompleteVehicleModel;
import com.evravex.field.sharedPreference.ReadPreference;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteVehicleAdapter extends ArrayAdapter implements Filterable {
    private List<AutoCompleteVehicleModel> vehicles;
    private DatabaseHelper databaseHelper;

    public AutoCompleteVehicleAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        vehicles = new ArrayList<>();
        databaseHelper = DatabaseHelper.getInstance(context);
        new ReadPreference(context);
    }

    @Override
    public int getCount() {
        // Counts only the private list, so anything held in the ArrayAdapter's own storage is not
        // counted.
        return vehicles.size();
    }


    @NonNull
    @Override
    public Filter getFilter() {
        // A new filter object is built on every call, so no filter state carries over between
        // calls.
        Filter nameFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves the results with a zero count, which publishResults
                // treats as invalidation.
                if (constraint != null) {
                    try {
                        constraint.toString();
                    } catch (Exception e) {
                        String message = "EXCEPTION " + e;
                    }
                    // Whatever text the constraint holds, the result is the whole private list
                    // with no matching applied.
                    filterResults.values = vehicles;
                    filterResults.count = vehicles.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return nameFilter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call and convertView is never reused.
        View view = inflater.inflate(R.layout.item_auto_complete_vehicle, parent, false);

        AutoCompleteVehicleModel item = vehicles.get(position);
        TextView vehicleNameView = view.findViewById(R.id.text_view_item_auto_complete_vehicle_name);
        vehicleNameView.setText(item.getVehicleNumber());

        return view;
    }

    @Override
    public AutoCompleteVehicleModel getItem(int position) {
        // Reads the private list, so a position outside it throws IndexOutOfBoundsException.
        return vehicles.get(position);
    }
}
