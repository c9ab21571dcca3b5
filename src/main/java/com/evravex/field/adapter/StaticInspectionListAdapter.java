/*
 * Lists the inspection items of one section and writes each answer straight back into that item's
 * model, so the list returned by getInspectionList carries what the user entered. Items whose
 * input type is "dropDown", in any letter case, show a spinner whose options come from the item's
 * remark flag string. All other items show a checkbox and a free-text remarks field. Both kinds
 * share one layout and switch visibility on every bind, because a recycled holder may last have
 * shown the other kind.
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.StaticInspectionFormModel;
import com.evravex.field.utils.CommonCode;

import java.util.List;

public class StaticInspectionListAdapter extends RecyclerView.Adapter<StaticInspectionListAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkBox;
        public TextView name;
        public EditText remarks;
        public Spinner spinner;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_dynamic_inspection_title);
            remarks = itemView.findViewById(R.id.edit_dynamic_inspection_remarks);
            checkBox = itemView.findViewById(R.id.checkbox_dynamic_inspection);
            spinner = itemView.findViewById(R.id.spinner_dynamic_inspection);

        }
    }

    /**
     * Kept as the reference passed in, so the caller's item objects receive every change made
     * here.
     */
    private List<StaticInspectionFormModel.InspectionList> inspectionList;
    private Context context;
    public StaticInspectionListAdapter(Context context,List<StaticInspectionFormModel.InspectionList> inspectionList) {
        this.context = context;
        this.inspectionList = inspectionList;
    }
    public List<StaticInspectionFormModel.InspectionList> getInspectionList(){
        return inspectionList;
    }
    @Override
    public int getItemCount() {
        return inspectionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
        StaticInspectionFormModel.InspectionList item = inspectionList.get(position);
        holder.name.setText(item.getName());
        // getInputType must not return null, since equalsIgnoreCase is called on it.
        if (item.getInputType().equalsIgnoreCase("dropDown")) {
            holder.remarks.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);

            // The options are built from the item's remark flag string through
            // CommonCode.convertStringToArray.
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                    CommonCode.convertStringToArray(item.getRemarkFlag()));
            holder.spinner.setAdapter(arrayAdapter);
            // Restores the stored option index, which has to be within the option count.
            holder.spinner.setSelection(item.getSpinnerPosition());
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the chosen option's index, not the row's position; it
                    // shadows the outer parameter.
                    item.setSpinnerPosition(position);
                    item.setEnteredRemark(parent.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Stores the current selection at once, so the item has a remark even if the user
            // never opens the spinner. This call needs at least one option, or getSelectedItem
            // returns nothing to convert.
            item.setEnteredRemark(holder.spinner.getSelectedItem().toString());
        } else {
            holder.remarks.setVisibility(View.VISIBLE);
            holder.spinner.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // Restored before this bind attaches its watcher and check listener.
            holder.remarks.setText(item.getEnteredRemark());
            // Checking clears the remarks text, which fires the watcher below, so the model's
            // entered remark also becomes empty.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                item.setChecked(isChecked);
                if (isChecked) {
                    holder.remarks.setVisibility(View.GONE);
                    holder.remarks.setText("");
                } else {
                    holder.remarks.setVisibility(View.VISIBLE);
                }
            });
            holder.remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the full text after every edit, so the model always holds the latest
                    // remarks.
                    item.setEnteredRemark(s.toString());
                }
            });
            // Applied after the listener is set; when the saved state differs from the checkbox's,
            // the listener runs and updates the model and the remarks visibility.
            holder.checkBox.setChecked(item.isChecked());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inspection_details_card,
                parent, false);
        return new ViewHolder(view);
    }
}
