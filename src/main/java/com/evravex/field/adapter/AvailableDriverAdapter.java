/*
 * Shows drivers available for check-out in a RecyclerView, one card per driver with name, vehicle
 * number, optional fields and a check-out button. Each bind sends button taps to the owning
 * fragment's onButtonCheckOutClick with the bound position and model. The fragment can then call
 * removeDriverAfterCheckOut to drop that row. addApplications refills the list in place, while
 * setFilter swaps in a fresh copy, so after a filter the adapter no longer shares the caller's
 * list. Each holder reads the check-out flag from configuration preferences when it is created.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.fragment.AvailableDriverFragment;
import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class AvailableDriverAdapter extends RecyclerView.Adapter<AvailableDriverAdapter.AvailableDriverViewHolder> {

    /**
     * Shared with the constructor's caller until setFilter replaces it with a private copy;
     * getItemCount reports a null list as zero.
     */
    private List<AvailableDriverModel> driverList;

    private AvailableDriverFragment fragment;

    /**
     * Check-out taps are sent to the fragment field directly, through the fragment's method with
     * this signature.
     */
    public interface AvailableDriverItemListener {
        void onButtonCheckOutClick(int position, AvailableDriverModel cab);
    }

    public AvailableDriverAdapter(List<AvailableDriverModel> driverList, AvailableDriverFragment fragment) {
        this.driverList = driverList;
        this.fragment = fragment;
    }

    /**
     * Clears first and then appends, so passing the adapter's own list empties it before the copy
     * and leaves it empty.
     */
    public void addApplications(final List<AvailableDriverModel> driverList) {
        if (this.driverList != null) {
            this.driverList.clear();
        }
        this.driverList.addAll(driverList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return driverList == null ? 0 : driverList.size();
    }

    public void removeDriverAfterCheckOut(int position) {

        // The position comes from the click handler, which captured it when the row was last
        // bound.
        driverList.remove(position);
        // Notifying just this removal animates the row away instead of rebinding the whole list.
        notifyItemRemoved(position);
        // the items after the removed one only shift, so they change rather than disappear
        notifyItemRangeChanged(position, driverList.size());

    }

    /**
     * Copies into a new ArrayList, so later changes to the argument don't reach the adapter;
     * filtering 10 drivers down to 3 leaves a private 3-element list.
     */
    public void setFilter(List<AvailableDriverModel> filteredDriverList) {
        driverList = new ArrayList<>();
        driverList.addAll(filteredDriverList);
        notifyDataSetChanged();
    }


    /**
     * The listener is replaced on every bind, so a button reports the row it currently shows.
     */
    private void bindCheckOutClick(final int position, final AvailableDriverViewHolder viewHolder) {
        viewHolder.checkOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onButtonCheckOutClick(position, viewHolder.driver);
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull AvailableDriverViewHolder holder, final int position) {
        // Any exception while binding silently stops the remaining steps for this row and leaves
        // the fields already set in place.
        try {

            // Keeping the model on the holder lets the click handler pass the bound driver without
            // looking it up again.
            holder.driver = driverList.get(position);

            holder.driverNameView.setText(holder.driver.getDriverName());
            holder.vehicleNumberView.setText(holder.driver.getVehicleNumber());

            // A zero check-in id or device id, or an empty vehicle model or mobile number, hides
            // that field's holder. A present value shows its holder again.
            if (holder.driver.getCheckInId() != 0) {
                holder.checkInIdHolder.setVisibility(View.VISIBLE);
                holder.checkInIdView.setText(String.valueOf(holder.driver.getCheckInId()));
            } else {
                holder.checkInIdHolder.setVisibility(View.GONE);
            }

            if (holder.driver.getVehicleModel().length() > 0) {
                holder.vehicleModelHolder.setVisibility(View.VISIBLE);
                holder.vehicleModelView.setText(String.valueOf(holder.driver.getVehicleModel()));
            } else {
                holder.vehicleModelHolder.setVisibility(View.GONE);
            }

            if (holder.driver.getMobileNumber().length() > 0) {
                holder.mobileNumberHolder.setVisibility(View.VISIBLE);
                holder.mobileNumberView.setText(String.valueOf(holder.driver.getMobileNumber()));
            } else {
                holder.mobileNumberHolder.setVisibility(View.GONE);
            }

            if (holder.driver.getDeviceId() != 0) {
                holder.deviceIdHolder.setVisibility(View.VISIBLE);
                holder.deviceIdView.setText(String.valueOf(holder.driver.getDeviceId()));
            } else {
                holder.deviceIdHolder.setVisibility(View.GONE);
            }

            bindCheckOutClick(position, holder);
            // Runs on every bind, including rebinds caused by notify calls, so the slide-in
            // replays each time.
            animateIn(holder.itemView);

        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public AvailableDriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_driver, parent, false);
        return new AvailableDriverViewHolder(view);
    }

    private void animateIn(View view) {
        try {
            // Slides the view from 100 pixels below its resting place up to 0 over 1000 ms; any
            // failure is ignored.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                    100, 0);
            translationY.setDuration(1000);
            translationY.start();
        } catch (Exception e) {

        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets text and
     * visibility.
     */
    class AvailableDriverViewHolder extends RecyclerView.ViewHolder {

        private final TextView driverNameView;
        private final TextView vehicleNumberView;
        private TextView vehicleModelView;
        private TextView checkInIdView;
        private TextView mobileNumberView;
        private TextView deviceIdView;

        private LinearLayout vehicleModelHolder;
        private LinearLayout checkInIdHolder;
        private LinearLayout mobileNumberHolder;
        private LinearLayout deviceIdHolder;

        private final Button checkOutButton;

        private AvailableDriverModel driver;

        private AvailableDriverViewHolder(@NonNull View itemView) {

            super(itemView);

            driverNameView = itemView.findViewById(R.id.tv_available_driver_driver_name);
            vehicleNumberView = itemView.findViewById(R.id.tv_available_driver_vehicle_number);

            vehicleModelView = itemView.findViewById(R.id.tv_available_driver_vehicle_model);
            checkInIdView = itemView.findViewById(R.id.tv_available_driver_checkInId);
            mobileNumberView = itemView.findViewById(R.id.tv_available_driver_mobileNumber);
            deviceIdView = itemView.findViewById(R.id.tv_available_driver_deviceId);

            vehicleModelHolder = itemView.findViewById(R.id.ll_available_driver_vehicle_model_holder);
            checkInIdHolder = itemView.findViewById(R.id.ll_available_driver_checkInId_holder);
            mobileNumberHolder = itemView.findViewById(R.id.ll_available_driver_mobileNumber_holder);
            deviceIdHolder = itemView.findViewById(R.id.ll_available_driver_deviceId_holder);

            checkOutButton = itemView.findViewById(R.id.button_available_driver_checkout);

            // Applies the check-out flag to the button through CommonCode.configureView; because
            // each position has its own view type, this runs for every newly created row.
            CommonCode.configureView(fragment.getActivity(), checkOutButton,
                    new ReadConfigurationPreference(fragment.getActivity()).getCheckOutDriverFlag());
        }
    }

    /**
     * Returning the position gives each row its own view type. A holder is then only recycled for
     * a row at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
