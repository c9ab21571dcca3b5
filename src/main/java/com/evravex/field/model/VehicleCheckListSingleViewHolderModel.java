/*
 * Groups references to a header TextView, a remarks EditText and a CheckBox so that one object
 * carries a whole checklist row's widgets. It stores references only and reads no text or checked
 * state from them.
 */
package com.evravex.field.model;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class VehicleCheckListSingleViewHolderModel {

    private TextView header;
    private EditText remarks;
    private CheckBox checkBox;

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getHeader() {
        return header;
    }

    public EditText getRemarks() {
        return remarks;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public void setHeader(TextView header) {
        this.header = header;
    }

    public void setRemarks(EditText remarks) {
        this.remarks = remarks;
    }
}
