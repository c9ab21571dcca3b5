/*
 * Manages the progress dialog for the dynamic inspection screen: showProgressDialog creates the
 * dialog on first use and shows a please-wait message that cannot be cancelled, and
 * hideProgressDialog dismisses it.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;

import com.evravex.field.R;
import com.evravex.field.activity.DynamicInspectionActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.utils.CommonCode;

public class DynamicInspectionActivityPresenter {

    private DynamicInspectionActivity activity;
    private DatabaseHelper databaseHelper;
    private ProgressDialog progressDialog;

    public DynamicInspectionActivityPresenter(DynamicInspectionActivity activity) {
        this.activity=activity;
        databaseHelper=DatabaseHelper.getInstance(activity);
    }

    public void hideProgressDialog() {
        // progressDialog is only created in showProgressDialog, so call this after a show.
        progressDialog.dismiss();
    }

    public void showProgressDialog() {
        try {
            if (progressDialog==null){
                progressDialog=new ProgressDialog(activity);
            }
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }catch (Exception e){
            // Failures are logged through CommonCode under a fixed tag instead of propagating.
            CommonCode.log("DynamicInspectionActivi",e);
        }
    }
}
