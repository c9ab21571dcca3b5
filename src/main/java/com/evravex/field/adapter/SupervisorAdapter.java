/*
 * Shows supervisor records as cards in a RecyclerView, each with a collapsible details section and
 * links for viewing or uploading that supervisor's documents. The activity supplies data through
 * addSupervisorData, which swaps the whole list. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder fills every text field and attaches the click handlers. The configuration
 * preference is read once in the constructor and consulted at every bind to decide, through
 * CommonCode.configureView, how the two document links are set up.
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
import com.evravex.field.model.SupervisorModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class SupervisorAdapter extends RecyclerView.Adapter<SupervisorAdapter.ViewHolder> {

    /**
     * Builds the intents for the document screens and starts them with the custom transition.
     */
    private Activity activity;
    List<SupervisorModel> supervisors;

    /**
     * Created once per adapter, but its document flags are read again on every bind, so each row
     * uses the flag values current when it is bound.
     */
    private final ReadConfigurationPreference preference;

    /**
     * Caches the card's child views so binding does no repeated lookups; the details holder is the
     * section that the toggle link expands and collapses.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView mobileText;
        private final TextView addressText;
        private final TextView facilityText;
        private final TextView fatherNameText;
        private final TextView genderText;
        private final TextView dobText;
        private final TextView presentAddressText;
        private final TextView designationText;
        private final TextView emailText;
        private final TextView remarksText;

        private final LinearLayout detailsHolder;
        private final TextView viewDocumentsText;
        private final TextView uploadDocumentsText;
        private final TextView toggleDetailsText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_supervisor_name);
            mobileText = itemView.findViewById(R.id.tv_supervisor_mobile);
            addressText = itemView.findViewById(R.id.tv_supervisor_address);
            facilityText = itemView.findViewById(R.id.tv_supervisor_facility);

            fatherNameText = itemView.findViewById(R.id.tv_supervisor_father_name);
            genderText = itemView.findViewById(R.id.tv_supervisor_gender);
            dobText = itemView.findViewById(R.id.tv_supervisor_dob);
            presentAddressText = itemView.findViewById(R.id.tv_supervisor_permanent_address);
            designationText = itemView.findViewById(R.id.tv_supervisor_designation);
            emailText = itemView.findViewById(R.id.tv_supervisor_email);
            remarksText = itemView.findViewById(R.id.tv_supervisor_remarks);
            detailsHolder = itemView.findViewById(R.id.lay_view_details_holder);
            viewDocumentsText = itemView.findViewById(R.id.txt_supervisor_view_document);
            uploadDocumentsText = itemView.findViewById(R.id.txt_supervisor_upload_document);
            toggleDetailsText = itemView.findViewById(R.id.txt_view_escort_details);
        }

    }

    public SupervisorAdapter(Activity activity) {
        this.activity = activity;
        supervisors = new ArrayList<>();
        preference = new ReadConfigurationPreference(activity);
    }

    /**
     * Replaces the rows rather than appending: the old rows are cleared first, then all of data is
     * copied in and the whole list is redrawn. Because the entries are copied into the adapter's
     * own list, later changes to the caller's list do not reach the adapter.
     */
    public void addSupervisorData(List<SupervisorModel> data) {
        supervisors.clear();
        this.supervisors.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return supervisors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every displayed field goes through CommonCode.nullCheck before it is set on its view.
        final SupervisorModel row = supervisors.get(position);
        holder.nameText.setText(CommonCode.nullCheck(row.getSupervisorName()));
        holder.mobileText.setText(CommonCode.nullCheck(row.getSupervisorMobileNumber()));
        holder.facilityText.setText(CommonCode.nullCheck(row.getFacilityName()));
        holder.addressText.setText(CommonCode.nullCheck(row.getSupervisorAddress()));
        holder.fatherNameText.setText(CommonCode.nullCheck(row.getSupervisorFatherName()));
        holder.genderText.setText(CommonCode.nullCheck(row.getSupervisorGender()));
        holder.dobText.setText(CommonCode.nullCheck(row.getSupervisordob()));
        holder.presentAddressText.setText(CommonCode.nullCheck(row.getPresentAddress()));
        holder.designationText.setText(CommonCode.nullCheck(row.getDesignation()));
        holder.emailText.setText(CommonCode.nullCheck(row.getEmailId()));
        holder.remarksText.setText(CommonCode.nullCheck(row.getRemarks()));
        // The details section's current visibility decides the direction. When it is GONE, the
        // link changes to Close and the section expands; otherwise the link changes to View
        // Details and the section collapses.
        holder.toggleDetailsText.setOnClickListener(view -> {
            if (holder.detailsHolder.getVisibility() == View.GONE) {
                holder.toggleDetailsText.setText("Close");
                CommonCode.expand(holder.detailsHolder);
            } else {
                holder.toggleDetailsText.setText("View Details");
                CommonCode.collapse(holder.detailsHolder);
            }

        });
        // Passes the supervisor id as a string extra along with a document type marker, then opens
        // ViewDocuments with the enter/exit animation.
        holder.viewDocumentsText.setOnClickListener(view -> {
            Intent viewIntent = new Intent(activity, ViewDocuments.class);
            viewIntent.putExtra("INTENT_SUPERVISOR_ID", String.valueOf(row.getSupervisorId()));
            viewIntent.putExtra("INTENT_DOCUMENT_TYPE", "INTENT_SUPERVISOR_DOCUMENT");
            activity.startActivity(viewIntent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        });
        // The upload screen receives a title, an upload type marker, the supervisor's name under
        // the driver_name key and the supervisor id as a string.
        holder.uploadDocumentsText.setOnClickListener(view -> {
            Intent uploadIntent = new Intent(activity, UploadDocuments.class);
            uploadIntent.putExtra("title_name", "Add Supervisor Documents");
            uploadIntent.putExtra("document_type", "UPLOAD_SUPERVISOR_DOCUMENTS");
            uploadIntent.putExtra("driver_name", row.getSupervisorName());
            uploadIntent.putExtra("supervisor_id", String.valueOf(row.getSupervisorId()));
            activity.startActivity(uploadIntent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        });
        // Each link gets its own preference flag, one for viewing and one for uploading supervisor
        // documents.
        CommonCode.configureView(activity, holder.viewDocumentsText, preference.getViewSupervisorDocFlag());
        CommonCode.configureView(activity, holder.uploadDocumentsText, preference.getUploadSupervisorDocFlag());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisor_list, parent, false);
        return new ViewHolder(view);
    }

}
