/*
 * Lists drivers with a selection checkbox for bulk check-out, showing name, vehicle number and
 * device id on each card. Each driver model keeps its own selected flag. Binding copies that flag
 * into the checkbox, and a user toggle writes it back to the model and reports the position, new
 * state and model to the owning activity's onChecked. addApplications refills the current list in
 * place, while setFilter replaces it with a fresh copy.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.DriverVehicleBulkCheckOutActivity;
import com.evravex.field.model.AvailableDriverModel;

import java.util.ArrayList;
import java.util.List;

public class BulkCheckOutAdapter extends RecyclerView.Adapter<BulkCheckOutAdapter.ViewHolder> {

    /**
     * Shared with the constructor's caller until setFilter swaps in a copy; the selection state
     * lives in the models themselves.
     */
    private List<AvailableDriverModel> items;
    private DriverVehicleBulkCheckOutActivity activity;

    public interface CheckInDriverItemListener {
        void onChecked(int position, boolean isChecked, AvailableDriverModel cab);
    }


    public BulkCheckOutAdapter(List<AvailableDriverModel> items, DriverVehicleBulkCheckOutActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Clears then appends, so passing the adapter's own list leaves it empty.
     */
    public void addApplications(final List<AvailableDriverModel> items) {
        if (this.items != null) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Copies the argument into a new list, so later changes to the caller's list don't reach the
     * adapter.
     */
    public void setFilter(List<AvailableDriverModel> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView driverNameView, vehicleNumberView, deviceIdView;
        private AvailableDriverModel driver;
        private final CheckBox selectionCheckBox;

        public ViewHolder(@NonNull View view) {
            super(view);
            driverNameView = view.findViewById(R.id.tv_check_in_driver_driver_name);
            vehicleNumberView = view.findViewById(R.id.tv_check_in_driver_vehicle_number);
            deviceIdView = view.findViewById(R.id.tv_check_in_driver_device_id);
            selectionCheckBox = view.findViewById(R.id.checkin_checkbox);
        }
    }

    private void animateIn(View view) {
        try {
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
            translationY.setDuration(1000);
            translationY.start();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            holder.driver = items.get(position);
            // Read from the model so the checkbox shows the driver's saved state, not whatever the
            // recycled view last showed.
            boolean isChecked = holder.driver.isSelected();

            holder.driverNameView.setText(holder.driver.getDriverName());
            holder.vehicleNumberView.setText(holder.driver.getVehicleNumber());
            holder.deviceIdView.setText(String.valueOf(holder.driver.getDeviceId()));

            animateIn(holder.itemView);

            // Detaching the old listener first keeps setChecked from firing it, which would write
            // this row's state into the previously bound driver and report a change to the
            // activity that the user never made.
            holder.selectionCheckBox.setOnCheckedChangeListener(null);
            holder.selectionCheckBox.setChecked(isChecked);
            holder.selectionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    holder.driver.setSelected(isChecked);
                    // The position passed on is the one captured when the row was bound.
                    activity.onChecked(position, isChecked, holder.driver);
                }
            });

        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulk_checkin_card, parent, false);
        return new ViewHolder(view);
    }
}
