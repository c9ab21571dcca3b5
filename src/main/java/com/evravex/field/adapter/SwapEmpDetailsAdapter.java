/*
 * Shows the employees of one swap route as rows inside a route card, with id, address, an optional
 * name, a gender icon and a highlight for selected employees. updateData copies in a new list.
 * Binding stores the employee on the holder and forwards taps and long presses to SwapEmpActivity
 * together with that holder and the row position.
 */
package com.evravex.field.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.SwapEmpActivity;
import com.evravex.field.model.SwapEmpModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;

import java.util.ArrayList;
import java.util.List;

public class SwapEmpDetailsAdapter extends RecyclerView.Adapter<SwapEmpDetailsAdapter.ViewHolder> {

    private SwapEmpActivity activity;
    private ReadConfigurationPreference preference;
    private List<SwapEmpModel.SwapRouteDetails.EmpDetails> employees;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View rowView;

        /**
         * Set at every bind so the activity can read the bound employee straight from the holder
         * it receives in click callbacks.
         */
        public SwapEmpModel.SwapRouteDetails.EmpDetails empDetails;
        TextView employeeIdText;
        TextView employeeNameText;
        ImageView genderImage;
        TextView locationText;


        public ViewHolder(@NonNull View rowView) {
            super(rowView);
            this.rowView = rowView;
            employeeIdText = rowView.findViewById(R.id.txt_swap_emp_id);
            employeeNameText = rowView.findViewById(R.id.txt_swap_emp_name);
            genderImage = rowView.findViewById(R.id.img_swap_emp_gender);
            locationText = rowView.findViewById(R.id.txt_swap_emp_location);
        }
    }

    /**
     * Package-private; SwapEmpAdapter creates one each time it binds a route card.
     */
    SwapEmpDetailsAdapter(SwapEmpActivity activity) {
        this.activity = activity;
        preference = new ReadConfigurationPreference(activity);
        employees = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    /**
     * Clears and then copies all of empLists, so the adapter keeps its own list even if the
     * caller's list changes later.
     */
    void updateData(List<SwapEmpModel.SwapRouteDetails.EmpDetails> empLists) {
        employees.clear();
        this.employees.addAll(empLists);
        notifyDataSetChanged();
    }

    private void bindClickListeners(ViewHolder row, int position) {
        row.rowView.setOnClickListener(view -> activity.onEmployeeClickListener(row, position));
        // Returning true consumes the long press, so the ordinary click listener does not also run
        // for it.
        row.rowView.setOnLongClickListener(view -> {
            activity.OnEmployeeLongClickListener(row, position);
            return true;
        });
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder row, int position) {
        row.empDetails = employees.get(position);
        row.employeeIdText.setText(row.empDetails.getEmployeeId());
        row.locationText.setText(row.empDetails.getAddress());
        // The name is shown only when the preference value equals W in any letter case; otherwise
        // the name view is hidden.
        if (preference.getViewEmpName().equalsIgnoreCase("W"))
            row.employeeNameText.setText(row.empDetails.getName());
        else row.employeeNameText.setVisibility(View.GONE);
        // gender 2 is shown with the female icon
        if (row.empDetails.getGender() == 2)
            row.genderImage.setImageResource(R.drawable.ic_female);
        // The employee's selection flag decides the background: light green when selected, white
        // otherwise.
        if (row.empDetails.isSelected())
            row.rowView.setBackgroundColor(activity.getResources().getColor(R.color.select_color_light_green));
        else
            row.rowView.setBackgroundColor(activity.getResources().getColor(R.color.color_white));
        bindClickListeners(row, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swap_emp_details_card, parent, false);
        return new ViewHolder(view);
    }

}
