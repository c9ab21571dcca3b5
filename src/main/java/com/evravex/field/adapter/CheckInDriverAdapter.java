/*
 * Shows checked-in drivers in a RecyclerView, each card listing name, vehicle number, device id,
 * driver id and vendor name, with an edit button. Edit taps go to the owning fragment's
 * onButtonEditEntityClick with the row's bound position and model. On every bind the button is
 * configured from the edit flag, read through a configuration preference object the constructor
 * creates once. The list can be refilled in place, emptied with a range-removal notice, or
 * replaced by a filtered copy.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.fragment.CheckInDriverFragment;
import com.evravex.field.model.CheckInDriverModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class CheckInDriverAdapter extends RecyclerView.Adapter<CheckInDriverAdapter.CheckInDriverViewHolder> {

    private List<CheckInDriverModel> driverList;

    private CheckInDriverFragment fragment;

    /**
     * Created once in the constructor and asked on each bind for the edit button's flag.
     */
    private ReadConfigurationPreference configPreference;

    public interface CheckInDriverItemListener {
        void onButtonEditEntityClick(int position, CheckInDriverModel cab);
    }

    public CheckInDriverAdapter(List<CheckInDriverModel> driverList, CheckInDriverFragment fragment) {
        this.driverList = driverList;
        this.fragment = fragment;
        configPreference = new ReadConfigurationPreference(fragment.getActivity());
    }

    /**
     * Clears then appends, so passing the adapter's own list leaves it empty.
     */
    public void addApplications(final List<CheckInDriverModel> driverList) {
        if (this.driverList != null) {
            this.driverList.clear();
        }
        this.driverList.addAll(driverList);
        notifyDataSetChanged();
    }

    public void clearApplications(){
        // Removes index 0 size times; with 4 rows that is 4 removals and then one
        // notifyItemRangeRemoved(0, 4). An empty list sends no notification.
        int size = this.driverList.size();
        if (size > 0) {
            for (int index = 0; index < size; index++) {
                this.driverList.remove(0);
            }
            // One range notification covers all the removed rows, so RecyclerView can animate them
            // out together.
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemCount() {
        return driverList == null ? 0 : driverList.size();
    }

    /**
     * Builds a private copy, so the adapter stops sharing the list given to the constructor.
     */
    public void setFilter(List<CheckInDriverModel> filteredDriverList) {
        driverList = new ArrayList<>();
        driverList.addAll(filteredDriverList);
        notifyDataSetChanged();
    }

    private void bindEditClick(final int position, final CheckInDriverViewHolder viewHolder) {
        // Replaced on every bind so the button reports the row it now shows.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onButtonEditEntityClick(position, viewHolder.driver);
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull CheckInDriverViewHolder holder, final int position) {
        // Any exception while binding silently stops the remaining steps for this row.
        try {

            holder.driver = driverList.get(position);

            holder.driverNameView.setText(holder.driver.getDriverName());
            holder.vehicleNumberView.setText(holder.driver.getVehicleNumber());
            holder.deviceIdView.setText(String.valueOf(holder.driver.getDeviceId()));
            holder.driverIdView.setText(String.valueOf(holder.driver.getDriverId()));
            holder.vendorNameView.setText(holder.driver.getVendorName());

            bindEditClick(position, holder);

            // Applied on every bind, so the button follows the flag whenever a row is rebound.
            CommonCode.configureView(fragment.getActivity(), holder.editButton, configPreference.getEditCheckInEntityFlag());

            animateIn(holder.itemView);

        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public CheckInDriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_driver, parent, false);
        return new CheckInDriverViewHolder(view);
    }

    private void animateIn(View view) {
        try {
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                    100, 0);
            translationY.setDuration(1000);
            translationY.start();
        } catch (Exception e) {

        }
    }

    class CheckInDriverViewHolder extends RecyclerView.ViewHolder {

        private final TextView driverNameView, vehicleNumberView, deviceIdView, driverIdView, vendorNameView;

        private final Button editButton;

        private CheckInDriverModel driver;

        private CheckInDriverViewHolder(@NonNull View itemView) {
            super(itemView);

            driverNameView = itemView.findViewById(R.id.tv_check_in_driver_driver_name);
            vehicleNumberView = itemView.findViewById(R.id.tv_check_in_driver_vehicle_number);
            deviceIdView = itemView.findViewById(R.id.tv_check_in_driver_device_id);
            driverIdView = itemView.findViewById(R.id.tv_check_in_driver_id);
            vendorNameView = itemView.findViewById(R.id.tv_check_in_driver_vendor_name);

            editButton = itemView.findViewById(R.id.button_check_in_driver_edit_entity);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled for a row at the same
        // position.
        return position;
    }
}
