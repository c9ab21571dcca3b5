/*
 * Builds an inspection checklist in which each row is an InspectionList model shown in one of
 * three modes: extra columns, a single drop-down, or a remark field with a check box.
 * onBindViewHolder chooses the mode, stores it on the model with setShowType and hands off to a
 * bind helper. The helpers copy the model into the shared views first and then attach listeners
 * that write every edit back into the same model objects. getInspectionList returns those edited
 * objects to the caller.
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
import com.evravex.field.model.DynamicInspectionFormModel;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;

import java.util.ArrayList;
import java.util.List;

public class DynamicInspectionListAdapter extends RecyclerView.Adapter<DynamicInspectionListAdapter.ViewHolder> {
    /**
     * The list and the models in it are the caller's own objects; the widgets write selections,
     * remarks, dates and check states straight into them.
     */
    private List<DynamicInspectionFormModel.InspectionList> inspectionList;
    private Context context;

    public DynamicInspectionListAdapter(Context context, List<DynamicInspectionFormModel.InspectionList> inspectionList) {
        this.context = context;
        this.inspectionList = inspectionList;
    }

    /**
     * A drop-down row is always stored as unchecked and hides its remark field; its options come
     * from the model's input data string.
     */
    private void bindDropDownRow(ViewHolder holder, DynamicInspectionFormModel.InspectionList list) {
        list.setChecked(false);
        holder.remarks.setVisibility(View.GONE);
        holder.spinner.setVisibility(View.VISIBLE);
        ArrayAdapter<String> inspectionListAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, CommonCode.convertStringToArray(list.getInputData()));
        holder.spinner.setAdapter(inspectionListAdapter);
        // The spinner is set to the saved position so a rebound row shows what was picked before;
        // each later pick saves both its index and its text as the entered remark.
        holder.spinner.setSelection(list.getSpinnerPosition());
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                list.setSpinnerPosition(position);
                list.setEnteredRemark(holder.spinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A normal row shows the saved remark and a check box; checking it hides the remark field and
     * empties it.
     */
    private void bindNormalRow(ViewHolder holder, DynamicInspectionFormModel.InspectionList list) {
        holder.remarks.setVisibility(View.VISIBLE);
        holder.checkBox.setVisibility(View.VISIBLE);
        // The text is set before a watcher is added in this call, so loading the saved remark is
        // not written back by it.
        holder.remarks.setText(list.getEnteredRemark());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            list.setChecked(isChecked);
            if (isChecked) {
                holder.remarks.setVisibility(View.GONE);
                // Clearing the field fires the remark watcher, which also stores an empty remark
                // in the model.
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
                list.setEnteredRemark(s.toString());
            }
        });
        // Set after the listener is attached, so a saved checked state goes through it and the
        // remark field is hidden on bind.
        holder.checkBox.setChecked(list.isChecked());
    }

    /**
     * Returns the adapter's own list, carrying every edit made in the rows.
     */
    public List<DynamicInspectionFormModel.InspectionList> getInspectionList() {
        return inspectionList;
    }

    @Override
    public int getItemCount() {
        return inspectionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DynamicInspectionFormModel.InspectionList list = inspectionList.get(position);
        holder.name.setText(list.getName());
        holder.name.setVisibility(View.VISIBLE);
        List<DynamicInspectionFormModel.ExtraColumnNames> extraColumnNames = list.getExtraColumnNames();
        // A row with any extra columns is always bound as extra columns, whatever its own input
        // type; otherwise a case-insensitive "dropDown" input type picks the spinner, and anything
        // else falls through to the normal remark row.
        if (CommonCode.isNotEmptyList((ArrayList<?>) extraColumnNames)) {
            list.setShowType("SHOW_TYPE_EXTRA_COLUMN");
            bindExtraColumns(holder, extraColumnNames, list);
            // Set after all columns, so a checked row goes through the row listener on bind.
            holder.checkBox.setChecked(list.isChecked());
        } else if (list.getInputType().equalsIgnoreCase("dropDown")) {
            list.setShowType("SHOW_TYPE_DROP_DOWN");
            bindDropDownRow(holder, list);
        } else {
            list.setShowType("SHOW_TYPE_NORMAL_VIEW");
            bindNormalRow(holder, list);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inspection_details_card, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Shows the column's saved date; picking a new one updates both the field and the column
     * model, and the time from the picker is ignored.
     */
    private void bindDateColumn(ViewHolder holder, DynamicInspectionFormModel.ExtraColumnNames list) {
        holder.dateField.setText(list.getSelectedDate());
        holder.dateField.setVisibility(View.VISIBLE);
        holder.dateField.setOnClickListener(v -> FieldAppDialog.showDatePickerDialog(context, false, (selectedDate, selectedTime) -> {
            holder.dateField.setText(selectedDate);
            list.setSelectedDate(selectedDate);
        }));
    }

    /**
     * The remark field stays visible and writes to the row model; then each column is bound by its
     * input type, matched without regard to case.
     */
    private void bindExtraColumns(ViewHolder holder, List<DynamicInspectionFormModel.ExtraColumnNames> extraColumnNames, DynamicInspectionFormModel.InspectionList list) {
        holder.remarks.setVisibility(View.VISIBLE);
        for (DynamicInspectionFormModel.ExtraColumnNames tempList : extraColumnNames) {
            // This runs once per column, so a row with three columns sets the same text three
            // times and adds three watchers, each writing the same remark.
            holder.remarks.setText(list.getEnteredRemark());
            holder.remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    list.setEnteredRemark(s.toString());
                }
            });
            // Columns whose type is none of "dropDown", "Date" or "checkBox" get only the remark
            // handling above.
            if (tempList.getInputType().equalsIgnoreCase("dropDown")) {
                bindDropDownColumn(holder, tempList);
            } else if (tempList.getInputType().equalsIgnoreCase("Date")) {
                bindDateColumn(holder, tempList);
            } else if (tempList.getInputType().equalsIgnoreCase("checkBox")) {
                bindCheckBoxColumn(holder, tempList, list);
            }
        }
    }

    /**
     * The choice is saved on the column model, both as an index and as text, rather than on the
     * row.
     */
    private void bindDropDownColumn(ViewHolder holder, DynamicInspectionFormModel.ExtraColumnNames list) {
        holder.spinner.setVisibility(View.VISIBLE);
        ArrayAdapter<String> inspectionListAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, CommonCode.convertStringToArray(list.getInputData()));
        holder.spinner.setAdapter(inspectionListAdapter);
        holder.spinner.setSelection(list.getSpinnerPosition());
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                list.setSpinnerPosition(position);
                list.setSpinnerItem(parent.getSelectedItem().toString());
                list.setEnteredRemark(holder.spinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * With two checkBox columns, the first takes option1Box while it is still GONE and the second
     * then takes option2Box; a third would take option2Box again.
     */
    private void bindCheckBoxColumn(ViewHolder holder, DynamicInspectionFormModel.ExtraColumnNames tempList, DynamicInspectionFormModel.InspectionList list) {
        if (holder.option1Box.getVisibility() == View.GONE) {
            holder.option1Box.setVisibility(View.VISIBLE);
            holder.option1Box.setText(tempList.getColumnName());
            holder.option1Box.setChecked(tempList.isCheckOption1());
            holder.option1Box.setOnCheckedChangeListener((buttonView, isChecked) -> tempList.setCheckOption1(isChecked));
        } else {
            holder.option2Box.setVisibility(View.VISIBLE);
            holder.option2Box.setText(tempList.getColumnName());
            holder.option2Box.setChecked(tempList.isCheckOption2());
            holder.option2Box.setOnCheckedChangeListener((buttonView, isChecked) -> tempList.setCheckOption2(isChecked));
        }
        holder.checkBox.setVisibility(View.VISIBLE);
        // Replaces any earlier row listener on this holder; checking the row sets both option
        // boxes to the same state and hides the remark field.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            list.setChecked(isChecked);
            holder.option1Box.setChecked(isChecked);
            holder.option2Box.setChecked(isChecked);
            holder.remarks.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Holds the views of dynamic_inspection_details_card; the bind helpers switch their
     * visibility, and the option boxes serve only checkBox columns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public EditText remarks;
        public CheckBox checkBox;
        public Spinner spinner;
        private final EditText dateField;
        private final CheckBox option1Box;
        private final CheckBox option2Box;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_dynamic_inspection_title);
            remarks = itemView.findViewById(R.id.edit_dynamic_inspection_remarks);
            checkBox = itemView.findViewById(R.id.checkbox_dynamic_inspection);
            spinner = itemView.findViewById(R.id.spinner_dynamic_inspection);
            dateField = itemView.findViewById(R.id.edt_dynamic_inspection_date_select);
            option1Box = itemView.findViewById(R.id.checkbox_dynamic_inspection_option1);
            option2Box = itemView.findViewById(R.id.checkbox_dynamic_inspection_option2);
        }
    }
}
