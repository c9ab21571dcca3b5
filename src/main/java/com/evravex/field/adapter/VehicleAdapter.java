/*
 * Lists vehicles as animated cards with a circular thumbnail, number and model, and lets the user
 * open details, a document dialog or a long-press action for each vehicle. Rows come from the list
 * passed to the constructor, which addApplications appends to and clearApplications empties;
 * setFilter swaps in a fresh copy instead. Long presses and the dialog's document links go back
 * through VehicleRecyclerInterface, while the details link calls the owning VehicleFragment.
 * listType, set by each addApplications call, decides at bind time whether the approval section is
 * shown.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.VehicleFragment;
import com.evravex.field.model.VehicleModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppCircleTransform;
import com.evravex.field.utils.VehicleRecyclerInterface;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {

    class VehicleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set at every bind and read by the row's listeners, so they act on whichever vehicle the
         * holder currently shows.
         */
        private VehicleModel vehicle;

        private final ImageView vehicleImage;

        private final TextView vehicleNumberText;

        private final TextView vehicleModelText;

        private final RelativeLayout vehicleLayout;

        private LinearLayout approvalLayout;

        private TextView viewDetailsText;

        private VehicleViewHolder(View v) {
            super(v);
            vehicleImage = v.findViewById(R.id.image_view_vehicle_image);
            vehicleNumberText = v.findViewById(R.id.tv_vehicle_number);
            vehicleModelText = v.findViewById(R.id.tv_vehicle_model);
            vehicleLayout = v.findViewById(R.id.vehicle_layout);
            approvalLayout = v.findViewById(R.id.lay_vehicle_approval);
            viewDetailsText = v.findViewById(R.id.txt_view_vehicle_details);
        }
    }

    /**
     * Starts as the caller's own list, so adding and clearing change that list too, until
     * setFilter replaces it with a copy.
     */
    private List<VehicleModel> vehicles;

    private VehicleFragment fragment;

    private VehicleRecyclerInterface recyclerInterface;

    /**
     * The value p makes each bound row show its approval section; any other value, including null,
     * hides it.
     */
    private String listType;

    private DatabaseHelper databaseHelper;

    private ReadConfigurationPreference preference;

    /**
     * The database helper and the preference reader are both built from the fragment's activity at
     * construction time.
     */
    public VehicleAdapter(List<VehicleModel> vehicles, VehicleFragment fragment, VehicleRecyclerInterface recyclerInterface) {
        this.vehicles = vehicles;
        this.fragment = fragment;
        this.recyclerInterface = recyclerInterface;
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        preference = new ReadConfigurationPreference(fragment.getActivity());
    }

    /**
     * Appends to the existing rows. listType is stored after the redraw request; because
     * RecyclerView binds on its next layout pass, the new value is the one used when the rows are
     * rebound.
     */
    public void addApplications(List<VehicleModel> applications, String listType) {
        this.vehicles.addAll(applications);
        notifyDataSetChanged();
        this.listType = listType;
    }

    /**
     * Removes the head element size times, which empties the list, then reports a single range
     * removal. For example, with 3 vehicles it removes index 0 three times and reports positions 0
     * to 2 as removed.
     */
    public void clearApplications() {
        int size = this.vehicles.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.vehicles.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list reports no rows.
        return (vehicles == null) ? 0 : vehicles.size();
    }

    /**
     * Replaces the list with a copy of vehicleModels, detaching the adapter from whatever list it
     * held before.
     */
    public void setFilter(List<VehicleModel> vehicleModels) {
        vehicles = new ArrayList<>();
        vehicles.addAll(vehicleModels);
        notifyDataSetChanged();
    }

    @Override
    public VehicleAdapter.VehicleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_vehicle, viewGroup, false);
        return new VehicleAdapter.VehicleViewHolder(v);
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(final VehicleAdapter.VehicleViewHolder holder, final int position) {
        // Any exception during binding is logged, and the row keeps whatever was set before it.
        try {
            holder.vehicle = vehicles.get(position);
            String vehicleNumber = holder.vehicle.getVehicleNumber();
            String vehicleModel = holder.vehicle.getVehicleModel();
            final String imgURL = "";
            String vehicleID = String.valueOf(holder.vehicle.getVehicleId());
            // Loads into the row image with a default car drawable as both placeholder and error
            // image, sized to 100 by 100, centre-cropped and drawn as a circle.
            Glide.with(fragment).load(imgURL)
                    .centerCrop()
                    .placeholder(R.drawable.app_car_default)
                    .error(R.drawable.app_car_default)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(100, 100)
                    .priority(Priority.IMMEDIATE)
                    .bitmapTransform(new FieldAppCircleTransform(fragment.getActivity()))
                    .into(holder.vehicleImage);
            holder.vehicleNumberText.setText(vehicleNumber);
            holder.vehicleModelText.setText(vehicleModel);

            holder.vehicleLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Hands the pressed view, the bind-time position and the row's vehicle to the
                    // listener; returning true consumes the long press.
                    recyclerInterface.setOnRecyclerInterface(view, position, holder.vehicle);
                    return true;
                }
            });

            if ("p".equals(listType)) {
                holder.approvalLayout.setVisibility(View.VISIBLE);
            } else {
                holder.approvalLayout.setVisibility(View.GONE);
            }
            holder.viewDetailsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.viewVehicleDetails("", holder.vehicle.getVehicleId());
                }
            });
            // Runs the slide-in animation on every bind, including rows brought back into view by
            // scrolling.
            slideIn(holder.itemView);
            holder.vehicleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVehicleDialog(holder.vehicleImage, holder.vehicle);
                }
            });

        } catch (Exception e) {
            CommonCode.log("VehicleAdapter", e);
        }
    }


    /**
     * Builds a profile-style dialog showing the row's image and vehicle number, with links to view
     * or upload the vehicle's documents. The image is copied from the row's ImageView, so the
     * dialog shows whatever the row has loaded at the moment of the tap. Each link first dismisses
     * the dialog and then calls setOnDocumentNavigation, with false for viewing and true for
     * uploading.
     */
    private void showVehicleDialog(ImageView imageView, VehicleModel vehicleModel) {

        AlertDialog.Builder alert =
                new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies its own container through setView.
        View addView = inflater.inflate(R.layout.view_profile,
                null);
        ImageView imageViewDialog = addView.findViewById(R.id.profile_pitcher);
        TextView profileHeader = addView.findViewById(R.id.profile_header);
        TextView textViewDocuments = addView.findViewById(R.id.alert_dialog_view_document);
        TextView textUploadDocuments = addView.findViewById(R.id.alert_dialog_upload_document);
        imageViewDialog.setImageDrawable(imageView.getDrawable());
        profileHeader.setText(vehicleModel.getVehicleNumber());
        alert.setView(addView);
        final AlertDialog builder = alert.create();
        textViewDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                recyclerInterface.setOnDocumentNavigation(false, vehicleModel);
            }
        });
        textUploadDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                recyclerInterface.setOnDocumentNavigation(true, vehicleModel);

            }
        });
        CommonCode.configureView(fragment.getActivity(), textViewDocuments, preference.getViewVehicleDocumentsFlag());
        CommonCode.configureView(fragment.getActivity(), textUploadDocuments, preference.getUploadVehicleDocumentsFlag());
        builder.show();
    }

    /**
     * Starts the view 100 pixels below its resting place and slides it up over one second;
     * exceptions are swallowed.
     */
    private void slideIn(View v) {
        try {
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(v,
                            "translationY", 100, 0);
            animator.setDuration(1000);
            animator.start();
        } catch (Exception e) {
        }
    }
}
