/*
 * Drives a screen for moving selected employees from one route to another for a given date, trip
 * type and time. The routes come from the branch server and are shown in a list. The user
 * long-presses employees to select them, then presses the floating button to enter swap mode, then
 * taps a target route card and confirms. The selection lives in shared fields: selected flags on
 * the loaded route models, the request id string, and the source and target route ids. Each server
 * request shows a blocking progress dialog, and after any swap response the selection is reset and
 * the routes are reloaded.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravex.field.R;
import com.evravex.field.activity.SwapEmpActivity;
import com.evravex.field.adapter.SwapEmpAdapter;
import com.evravex.field.adapter.SwapEmpDetailsAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.SubmitSwapEmpModel;
import com.evravex.field.model.SwapEmpModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.SwapEmpActivityViews;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscription;

/**
 * Serves as the screen's view contract and as the click listener for the floating swap button, and
 * is called back by the adapters for employee and route taps.
 */
public class SwapEmpActivityPresenter implements SwapEmpActivityViews, View.OnClickListener {

    private SwapEmpActivity activity;
    private ProgressDialog progressDialog;
    private Subscription subscription;
    private DatabaseHelper databaseHelper;
    private SwapEmpAdapter swapAdapter;

    /**
     * Request filters read from the launching intent in initViews and sent with every route load.
     */
    private String executionDate;
    private String tripType;
    private String time;
    /**
     * Source route of the swap: set from the last selected employee's card and recomputed on
     * deselection. Zero means no employee is selected.
     */
    private int assignRouteId;
    /**
     * Target route of the swap, set only when a route card is tapped in swap mode.
     */
    private int selectedAssignRouteId;

    // Comma-separated request ids of the selected employees
    private String requestIds = "";
    /**
     * While true, long presses are ignored, so the selection is frozen until resetSelection runs.
     */
    private boolean swapMode = false;
    /**
     * The presenter's own copy of the loaded routes; long-press handling indexes into it by card
     * position, so it must match what the adapter shows.
     */
    private List<SwapEmpModel.SwapRouteDetails> routeDetails;

    private ReadPreference readPreference;

    public SwapEmpActivityPresenter(SwapEmpActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        readPreference = new ReadPreference(activity);
        databaseHelper = DatabaseHelper.getInstance(activity);
        routeDetails = new ArrayList<>();
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            // The dialog can't be cancelled, which keeps the user from acting on stale data while
            // a request is running; any failure to show it is ignored.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_swap_emp:
                // Swap mode starts only if at least one request id is held; otherwise it is
                // switched off again.
                if (requestIds.length() > 0) {
                    swapMode = true;
                    Toast.makeText(activity, "Select Route to Swap Employee", Toast.LENGTH_LONG).show();
                } else {
                    swapMode = false;
                    Toast.makeText(activity, "Select Employee First", Toast.LENGTH_LONG).show();

                }
                break;
        }
    }

    @Override
    public void initViews() {

        try {

            setToolbar();

            RecyclerView recycleSwapEmp = (RecyclerView) activity.findViewById(R.id.recycle_swap_emp);
            swapAdapter = new SwapEmpAdapter(activity);
            recycleSwapEmp.setLayoutManager(new LinearLayoutManager(activity));
            recycleSwapEmp.setAdapter(swapAdapter);

            FloatingActionButton swapEmpButton = (FloatingActionButton) activity.findViewById(R.id.fab_swap_emp);
            swapEmpButton.setOnClickListener(this);


            Intent intent = activity.getIntent();
            if (intent != null) {
                executionDate = intent.getStringExtra("INTENT_TO_DATE");
                tripType = intent.getStringExtra("INTENT_TRIP_TYPE");
                time = intent.getStringExtra("INTENT_TIME");

                // Routes are loaded only when an intent is present; without one the list stays
                // empty and an error toast is shown.
                loadCustomRoutes();
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_msg_some_thing_wrong),
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            CommonCode.log("SwapEmpActivityPresente", e);
        }

    }

    private void loadCustomRoutes() {
        try {

            showProgressDialog();
            // The base URL is switched to the branch's address before the service is built, so the
            // request goes to the current branch.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SwapEmpModel model = new SwapEmpModel();
            model.setBranchId(String.valueOf(readPreference.getBranchId()));
            model.setExecutionDate(executionDate);
            model.setTripType(tripType);
            model.setTime(time);
            model.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            // The combined facility value here is the branch id alone, while the swap submit uses
            // the ids from the local database.
            model.setCombinedFacility(String.valueOf(readPreference.getBranchId()));

            // Only the latest subscription is kept, so onDestroy can cancel the most recent
            // request only.
            subscription = RxJavaNetworkRequest.performAsyncRequest(service.getCustomRoute(model),
                    (Response<List<SwapEmpModel.SwapRouteDetails>> data) -> {
                        hideProgressDialog();
                        // Only HTTP 200 is treated as success; any other code shows a server error
                        // dialog and leaves the current list as it is.
                        if (data.code() == 200) {
                            showRoutes(data.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, data.code());
                        }
                    },
                    (Throwable e) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(activity, e);
                    });

        } catch (Exception ex) {
            CommonCode.log("SwapEmpActivityPresente", ex);
        }
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.include_swap_emp_tool_bar);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void onEmployeeClickListener(SwapEmpDetailsAdapter.ViewHolder viewHolder, int pos) {
        // A plain tap only shows a hint; selection needs a long press.
        Toast.makeText(activity, "Long press to Select Employee", Toast.LENGTH_LONG).show();
    }

    public void OnEmployeeLongClickListener(SwapEmpDetailsAdapter.ViewHolder viewHolder, int pos) {
        try {

            if (!swapMode) {

                CommonCode.vibrate(activity);

                // The holder gives the route card index, and pos is the employee's index within
                // that card.
                int cardPos = viewHolder.empDetails.getCardPosition();
                SwapEmpModel.SwapRouteDetails routeDetails1 = routeDetails.get(cardPos);
                List<SwapEmpModel.SwapRouteDetails.EmpDetails> details = routeDetails1.getEmpDetails();

                if (details.get(pos).isSelected()) {
                    details.get(pos).setSelected(false);
                    // The flag is cleared before findSelectedRouteId runs, so the employee just
                    // deselected no longer counts.
                    requestIds = CommonCode.removeListEntry(requestIds, String.valueOf(details.get(pos).getRequestId()));
                    assignRouteId = findSelectedRouteId(assignRouteId);

                } else {
                    // The source route for the swap is taken from the card of the most recently
                    // selected employee, and is recomputed when an employee is deselected.
                    assignRouteId = routeDetails1.getAssignRouteId();
                    requestIds += details.get(pos).getRequestId() + ",";
                    details.get(pos).setSelected(true);
                }

                // The whole list is pushed to the adapter again so the changed selected flag is
                // redrawn.
                routeDetails.set(cardPos, routeDetails1);
                swapAdapter.updateData(routeDetails);

            }

        } catch (Exception e) {
            CommonCode.log("SwapEmpActivityPresente", e);
        }
    }

    /**
     * Keeps current if any employee on that route is still selected. Otherwise it returns the
     * route of the last selected employee found in list order, or 0 if none is selected. Example:
     * current is 7 and selected employees remain only on routes 3 and 5, so the result is 5.
     */
    private int findSelectedRouteId(int current) {
        int found = 0;
        for (SwapEmpModel.SwapRouteDetails route : routeDetails) {
            if (route.getEmpDetails() == null) continue;
            for (SwapEmpModel.SwapRouteDetails.EmpDetails emp : route.getEmpDetails()) {
                if (emp.isSelected()) {
                    if (route.getAssignRouteId() == current) return current;
                    found = route.getAssignRouteId();
                }
            }
        }
        return found;
    }

    public void onSwapRouteClick(SwapEmpModel.SwapRouteDetails routeDetails, int pos) {
        // Taps outside swap mode do nothing. Cancel in the dialog keeps swap mode and the
        // selection, so another route can be tapped.
        if (swapMode) {
            selectedAssignRouteId = routeDetails.getAssignRouteId();
            FieldAppDialog.showDialog(activity, "Are sure to Swap selected Employee",
                    "Yes", "Cancel",
                    () -> submitSwap(), () -> {
                    });
        }
    }

    private void showRoutes(List<SwapEmpModel.SwapRouteDetails> body) {
        try {

            // The copy is cleared and refilled rather than replaced, so the list reference used by
            // the long-press handler stays valid. A null body makes addAll throw, and that
            // exception is caught and logged.
            routeDetails.clear();
            routeDetails.addAll(body);
            swapAdapter.updateData(body);

        } catch (Exception e) {
            CommonCode.log("SwapEmpActivityPresente", e);
        }
    }

    private void submitSwap() {
        try {

            EFmFmClientBranchPO po = new EFmFmClientBranchPO();
            po.setBranchId(readPreference.getBranchId());

            SubmitSwapEmpModel model = new SubmitSwapEmpModel();
            // Sends the source route, target route and the comma-separated request ids, plus the
            // branch and user that identify the caller.
            model.setmEFmFmClientBranchPO(po);
            model.setAssignRouteId(assignRouteId);
            model.setSelectedAssignRouteId(selectedAssignRouteId);
            model.setRequestIds(requestIds);
            model.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            model.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());

            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            subscription = RxJavaNetworkRequest.performAsyncRequest(service.submitSwapEmp(model),
                    (Response<SubmitSwapEmpModel> data) -> {
                        hideProgressDialog();
                        if (data.code() == 200) {
                            handleSwapResponse(data.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, data.code());
                        }
                    },
                    (Throwable e) -> {
                        hideProgressDialog();
                        FieldAppDialog.serverExceptionDialog(activity, e);
                    });

        } catch (Exception ex) {
            CommonCode.log("SwapEmpActivityPresente", ex);
        }
    }

    private void handleSwapResponse(SubmitSwapEmpModel submitSwapEmpModel) {
        try {
            // Only a status equal to FAILED, in any letter case, counts as failure; any other
            // status is reported as success.
            if (submitSwapEmpModel.getStatus().equalsIgnoreCase("FAILED")) {
                FieldAppDialog.showDialog(activity,
                        submitSwapEmpModel.getMessage(),
                        "Close",
                        () -> resetSelection());

            } else {
                FieldAppDialog.showDialog(activity, "Employee Swapped Successfully",
                        "Ok",
                        () -> resetSelection());
            }
        } catch (Exception ex) {
            CommonCode.log("SwapEmpActivityPresente", ex);
        }
    }

    /**
     * Clears all selection state and leaves swap mode, then reloads from the server. The new list
     * has no selected flags, which matches the cleared request ids.
     */
    private void resetSelection() {
        try {
            assignRouteId = 0;
            selectedAssignRouteId = 0;
            requestIds = "";
            swapMode = false;
            loadCustomRoutes();

        } catch (Exception ex) {
            CommonCode.log("SwapEmpActivityPresente", ex);
        }
    }

    public void onDestroy() {
        // Unsubscribing stops pending callbacks from touching the dialog or activity after the
        // screen is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }

    public void activityCloseAnimation() {
        try {
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception ex) {

        }
    }

    public void onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Runs after finish so the exit uses the left-to-right transition.
            activity.finish();
            activityCloseAnimation();
        }
    }
}
