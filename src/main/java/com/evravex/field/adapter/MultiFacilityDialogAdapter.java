/*
 * Lists facilities with a checkbox each and reports toggles to a listener. getView reuses rows
 * through a ViewHolder stored in the view's tag, sets the name and the check state from the
 * model's isSelected, and binds a row click. A click reads the checkbox's current state: a checked
 * box calls onFacilityClickRemove and unchecks, while an unchecked one calls onFacilityClickAdd
 * and checks. Each call carries the shown name, the position and the facility ID. The adapter
 * never writes isSelected back, so a redrawn row shows the model's value rather than the last
 * toggle.
 */
package com.evravex.field.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evravex.field.R;
import com.evravex.field.model.MultiFacilityModel;

import java.util.ArrayList;

public class MultiFacilityDialogAdapter extends ArrayAdapter<MultiFacilityDialogAdapter.ViewHolder> {

    private onFacilitySelectListener facilityListener;
    private ArrayList<MultiFacilityModel> facilities;
    private Context context;

    public interface onFacilitySelectListener {

        void onFacilityClickAdd(String name, int position, int USER_FACILITY_ID);
        void onFacilityClickRemove(String name, int position, int USER_FACILITY_ID);
    }

    public MultiFacilityDialogAdapter(Context context, ArrayList<MultiFacilityModel> facilities,
                                      onFacilitySelectListener facilityListener) {

        // Only the row layout reaches the superclass, with no items; getCount is overridden to
        // count the facilities list instead.
        super(context, R.layout.multi_facility_dialog_row);
        this.facilities = facilities;
        this.context = context;
        this.facilityListener = facilityListener;
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        ViewHolder userHolder = null;

        if (convertView == null) {
            // The context must be an Activity, since any other Context fails this cast.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(R.layout.multi_facility_dialog_row, parent, false);
            userHolder = new ViewHolder(convertView);
            convertView.setTag(userHolder);
        } else {
            userHolder = (ViewHolder) convertView.getTag();
        }

        userHolder.facilityNameView.setText(facilities.get(position).getFacilityName());

        // The box is set in both directions because a reused row may still carry the previous
        // row's check.
        if (facilities.get(position).isSelected())
            userHolder.checkBox.setChecked(true);
        else
            userHolder.checkBox.setChecked(false);

        final ViewHolder finalUserHolder = userHolder;

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The decision uses the box as currently shown, not the model's isSelected.
                if (finalUserHolder.checkBox.isChecked()) {
                    facilityListener.onFacilityClickRemove(finalUserHolder.facilityNameView.getText().toString(), position, facilities.get(position).getFacilityId());
                    finalUserHolder.checkBox.setChecked(false);
                } else {
                    facilityListener.onFacilityClickAdd(finalUserHolder.facilityNameView.getText().toString(), position, facilities.get(position).getFacilityId());
                    finalUserHolder.checkBox.setChecked(true);
                }
            }
        });

        return convertView;

    }

    /**
     * Holds the row's name and checkbox so reused rows skip findViewById.
     */
    public class ViewHolder {
        TextView facilityNameView;
        CheckBox checkBox;

        public ViewHolder(View v) {
            facilityNameView = v.findViewById(R.id.spinner_facility_select_dialog_text);
            checkBox = v.findViewById(R.id.spinner_facility_select_dialog_checkbox);
        }
    }
}
