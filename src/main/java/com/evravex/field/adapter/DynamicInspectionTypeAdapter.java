/*
 * Lists inspection types as tappable text rows and reports taps to a DynamicTypeInterFace.
 * updateInspectionTypeData replaces the whole list and redraws it. Each row shows the type name,
 * extended with version and version date when both are present, and a tap passes that shown text
 * and the row position back.
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.InspectionTypeModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicInspectionTypeAdapter extends RecyclerView.Adapter<DynamicInspectionTypeAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty and is filled only through updateInspectionTypeData.
     */
    private List<InspectionTypeModel> inspectionTypes;
    private DynamicTypeInterFace typeListener;

    public DynamicInspectionTypeAdapter(Context context, DynamicTypeInterFace inspectionTypeInterFace) {
        this.context = context;
        this.inspectionTypes = new ArrayList<>();
        this.typeListener = inspectionTypeInterFace;
    }

    @Override
    public int getItemCount() {
        return inspectionTypes.size();
    }

    public void updateInspectionTypeData(List<InspectionTypeModel> typeDetails) {
        inspectionTypes.clear();
        inspectionTypes.addAll(typeDetails);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicInspectionTypeAdapter.ViewHolder holder, final int position) {
        final InspectionTypeModel inspectionTypeModel = inspectionTypes.get(position);
        String typeText = inspectionTypeModel.getName();
        // Version details are appended only when both are non-null, giving name, version and date
        // joined by " | "; if either is missing, only the name shows.
        if (inspectionTypeModel.getVersion() != null && inspectionTypeModel.getVersionDate() != null) {
            typeText += " | " + inspectionTypeModel.getVersion() + " | " + inspectionTypeModel.getVersionDate();
        }
        holder.typeNameView.setText(typeText);
        // The first argument is the row's shown text, version suffix included, rather than a
        // separate id; position is fixed at bind time.
        holder.typeNameView.setOnClickListener(view -> typeListener.onInspectionTypeClick(holder.typeNameView.getText().toString(), position));
    }

    @NonNull
    @Override
    public DynamicInspectionTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_type, parent, false);
        return new DynamicInspectionTypeAdapter.ViewHolder(view, context);
    }

    /**
     * Callback interface for Inspection type details
     */
    public interface DynamicTypeInterFace {
        /**
         * typeId receives the shown row text from onBindViewHolder.
         */
        void onInspectionTypeClick(String typeId, int position);
    }

    /**
     * View Holder class for dynamic inspection types
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView typeNameView;

        /**
         * Declaring all resource ids from card view
         *
         * @param itemView Dynamic list Parent view
         * @param context  App Context
         */
        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            typeNameView = itemView.findViewById(R.id.txtInspectionTypeName);
        }
    }
}
