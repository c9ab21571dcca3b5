/*
 * Shows a list of escorts. Each card carries contact and personal fields, an expandable details
 * section, and two actions that open the document viewer and the document upload screens for that
 * escort. addEscortData replaces the whole list. The activity passed in both starts those screens
 * and reads the configuration flags that CommonCode.configureView applies to the two actions.
 */
package com.evravex.field.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.UploadDocuments;
import com.evravex.field.activity.ViewDocuments;
import com.evravex.field.model.EscortModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class EscortAdapter extends RecyclerView.Adapter<EscortAdapter.ViewHolder> {

    /**
     * Replaced wholesale by addEscortData; rows read it by position.
     */
    private final List<EscortModel> escorts;
    private final Activity activity;
    private final ReadConfigurationPreference preference;

    public EscortAdapter(Activity activity) {
        this.escorts = new ArrayList<>();
        this.activity = activity;
        // Built once from the activity and kept for reading the document flags on each bind.
        this.preference = new ReadConfigurationPreference(activity);
    }

    public void addEscortData(List<EscortModel> details) {
        escorts.clear();
        escorts.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return escorts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EscortAdapter.ViewHolder holder, final int position) {
        final EscortModel escort = escorts.get(position);
        // Each value passes through nullCheck before display; the pincode is first turned into a
        // string with String.valueOf.
        holder.nameView.setText(CommonCode.nullCheck(escort.getEscortName()));
        holder.mobileView.setText(CommonCode.nullCheck(escort.getEscortMobileNumber()));
        holder.addressView.setText(CommonCode.nullCheck(escort.getEscortAddress()));
        holder.facilityView.setText(CommonCode.nullCheck(escort.getFacilityName()));
        holder.genderView.setText(CommonCode.nullCheck(escort.getEscortGender()));
        holder.dobView.setText(CommonCode.nullCheck(escort.getEscortdob()));
        holder.fatherView.setText(CommonCode.nullCheck(escort.getEscortFatherName()));
        holder.permanentAddressView.setText(CommonCode.nullCheck(escort.getPermanentAddress()));
        holder.pincodeView.setText(CommonCode.nullCheck(String.valueOf(escort.getEscortPincode())));
        holder.remarkView.setText(CommonCode.nullCheck(escort.getRemarks()));
        holder.viewDetailsView.setOnClickListener(view -> {
            // The details section's current visibility decides the direction: GONE expands it and
            // relabels the toggle Close, anything else collapses it and restores View Details.
            // Bind does not reset either one, so a recycled holder keeps the label and expansion
            // its previous row left.
            if (holder.detailsHolder.getVisibility() == View.GONE) {
                holder.viewDetailsView.setText("Close");
                CommonCode.expand(holder.detailsHolder);
            } else {
                holder.viewDetailsView.setText("View Details");
                CommonCode.collapse(holder.detailsHolder);
            }
        });
        holder.viewDocumentsView.setOnClickListener(view -> {
            // The escort id goes as a string, along with a marker under INTENT_DOCUMENT_TYPE that
            // selects escort documents; the enter and exit animations replace the default
            // transition.
            Intent intent = new Intent(activity, ViewDocuments.class);
            intent.putExtra("INTENT_ESCORT_ID", String.valueOf(escort.getEscortId()));
            intent.putExtra("INTENT_DOCUMENT_TYPE", "INTENT_ESCORT_DOCUMENT");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        });
        holder.uploadDocumentsView.setOnClickListener(view -> {
            // The upload screen gets a title, an upload type, the escort's name under the
            // driver_name key and the escort id as a string.
            Intent intent = new Intent(activity, UploadDocuments.class);
            intent.putExtra("title_name", "Add Escort Documents");
            intent.putExtra("document_type", "UPLOAD_ESCORT_DOCUMENTS");
            intent.putExtra("driver_name", escort.getEscortName());
            intent.putExtra("escort_id", String.valueOf(escort.getEscortId()));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        });
        // Runs on every bind after the listeners are set, so both preference flags are read again
        // for each row shown.
        CommonCode.configureView(activity,holder.viewDocumentsView,preference.getViewEscortDocFlag());
        CommonCode.configureView(activity,holder.uploadDocumentsView,preference.getUploadEscortDocFlag());
    }

    @NonNull
    @Override
    public EscortAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_escort_list, parent, false);
        return new EscortAdapter.ViewHolder(view);
    }

    /**
     * View Holder class for escort data
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView, mobileView, addressView, facilityView, genderView, dobView, fatherView, permanentAddressView, pincodeView, remarkView, viewDocumentsView, uploadDocumentsView, viewDetailsView;
        private final LinearLayout detailsHolder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_escort_name);
            mobileView = itemView.findViewById(R.id.tv_escort_mobile);
            addressView = itemView.findViewById(R.id.tv_escort_address);
            facilityView = itemView.findViewById(R.id.tv_escort_facility);
            genderView = itemView.findViewById(R.id.tv_escort_gender);
            dobView = itemView.findViewById(R.id.tv_escort_dob);
            fatherView = itemView.findViewById(R.id.tv_escort_father);
            permanentAddressView = itemView.findViewById(R.id.tv_escort_permanent_address);
            pincodeView = itemView.findViewById(R.id.tv_escort_pincode);
            remarkView = itemView.findViewById(R.id.tv_escort_remark);
            viewDocumentsView = itemView.findViewById(R.id.txt_escort_view_document);
            uploadDocumentsView = itemView.findViewById(R.id.txt_escort_upload_document);
            viewDetailsView = itemView.findViewById(R.id.txt_view_escort_details);
            detailsHolder = itemView.findViewById(R.id.lay_view_details_holder);
        }
    }
}
