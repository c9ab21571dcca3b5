/*
 * Backs a searchable list of check-in entries. The constructor keeps the full list and starts with
 * an empty displayed list, so nothing shows until a filter result is published. The filter matches
 * the constraint case-insensitively against driver name, then vehicle number, then device id, and
 * publishing makes the matches the displayed list. getCount, getItem and getView all read only the
 * displayed list.
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evravex.field.R;
import com.evravex.field.model.EditRouteCheckInListResponseModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInListAdapter extends BaseAdapter implements Filterable {

    CheckInFilter filter;
    private LayoutInflater inflater;

    /**
     * allList is the caller's list and is searched directly; displayedList is what the view shows
     * and is replaced by each filter result.
     */
    List<EditRouteCheckInListResponseModel> allList, displayedList;

    public CheckInListAdapter(Context context, List<EditRouteCheckInListResponseModel> list) {
        displayedList = new ArrayList<>();
        allList = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Empties only the displayed list; the full list stays for the next search.
     */
    public void clearData() {
        displayedList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayedList.size();
    }

    @Override
    public Filter getFilter() {

        // Built once and reused, so every search shares one filter object.
        if (filter == null)
            filter = new CheckInFilter();

        return filter;
    }

    @Override
    public Object getItem(int position) {
        return displayedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so one id can point to different entries from one filter
        // result to the next.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CheckInViewHolder checkInViewHolder;

        // A recycled view is reused, but a new holder is still built and tagged on every call.
        if (view == null)
            view = inflater.inflate(R.layout.vehicle_search_card, null);

        checkInViewHolder = new CheckInViewHolder(view);

        view.setTag(checkInViewHolder);

        checkInViewHolder.driverNameView.setText(displayedList.get(i).getDriverName());
        checkInViewHolder.vehicleNumberView.setText(displayedList.get(i).getVehicleNumber());
        checkInViewHolder.deviceIdView.setText(String.valueOf(displayedList.get(i).getDeviceId()));

        return view;
    }


    private class CheckInViewHolder {
        TextView driverNameView;
        TextView vehicleNumberView;
        TextView deviceIdView;

        public CheckInViewHolder(View view) {
            driverNameView = view.findViewById(R.id.txt_check_in_search_driver_name);
            vehicleNumberView = view.findViewById(R.id.txt_check_in_search_vehicle_number);
            deviceIdView = view.findViewById(R.id.txt_check_in_search_device_id);
        }
    }

    private class CheckInFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            List filteredCabList = new ArrayList<>();

            // A null or empty constraint gives zero matches rather than the full list.
            if (constraint != null && constraint.length() > 0) {
                for (int position = 0; position < allList.size(); position++) {
                    // Fields are checked in order and an entry is added once, at its first match;
                    // the constraint "12" matches device id 3120 even when neither the name nor
                    // the vehicle number contains it.
                    if (allList.get(position).getDriverName().toUpperCase().contains(constraint.toString().toUpperCase()))
                    {
                        filteredCabList.add(allList.get(position));
                    }
                    else if (allList.get(position).getVehicleNumber().toUpperCase().contains(constraint.toString().toUpperCase()))
                    {
                        filteredCabList.add(allList.get(position));
                    }
                    else if (String.valueOf(allList.get(position).getDeviceId()).toUpperCase().contains(constraint.toString().toUpperCase()))
                    {
                        filteredCabList.add(allList.get(position));
                    }
                }

                results.count = filteredCabList.size();
                results.values = filteredCabList;

            } else {
                results.count = filteredCabList.size();
                results.values = filteredCabList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears the list from the previous result, which is the filter's own earlier list and
            // not allList.
            displayedList.clear();
            // The displayed list becomes the result list object itself.
            displayedList = (List) results.values;
            notifyDataSetChanged();
        }
    }
}
