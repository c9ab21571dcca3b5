/*
 * Runs the edit-route screen, where the user moves a route to another driver, vehicle and device.
 * onStart reads the route JSON and current driver name from the launching intent. It fills three
 * spinners (driver, vehicle, device id) and a searchable list from the same check-in entries, so
 * index i means the same entry everywhere. onResume links the spinners so any pick moves all three
 * to one index, then preselects the current driver. The change-route button confirms, then posts a
 * SaveEditRouteModel built from that index, and the server's status decides whether the activity
 * finishes. initViews must run before onStart, since onStart uses listView and searchView.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.evravex.field.R;
import com.evravex.field.activity.EditRouteActivity;
import com.evravex.field.adapter.CheckInListAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EditRouteCheckInListResponseModel;
import com.evravex.field.model.EditRouteRequestModel;
import com.evravex.field.model.SaveEditRouteModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.EditRouteActivityView;

import java.util.List;

import rx.Subscription;

public class EditRouteActivityPresenter implements EditRouteActivityView{

    /**
     * Owning screen; every view lookup, dialog, preference read and finish goes through it.
     */
    private EditRouteActivity activity;
    private SearchView searchView;
    private ListView listView;
    /**
     * Set in onStart only when the check-in list is non-empty; the search listener filters through
     * it.
     */
    private CheckInListAdapter checkInListAdapter;
    /**
     * Handle of the pending save request, kept so rxUnSubscribe can cancel it.
     */
    private Subscription subscription;
    private ProgressDialog progressDialog;
    private ArrayAdapter<String> driverNameAdapter;
    private ArrayAdapter<String> vehicleNumberAdapter;
    private ArrayAdapter<String> deviceIdAdapter;
    /**
     * driverIds, vehicleIds and checkInIds are parallel arrays, and index i matches item i of each
     * spinner adapter and entry i of the check-in list. They stay null when the list is empty.
     */
    private int[] driverIds;
    private int[] vehicleIds;
    private int[] checkInIds;
    /**
     * Driver already on the route, from the intent; used to preselect the spinner and to detect
     * that nothing was changed.
     */
    private String driverName;
    /**
     * Static, so it is shared by every instance of this presenter and outlives any one screen;
     * selectVehicleNumber scans it.
     */
    private static List<EditRouteCheckInListResponseModel> checkInList;

    //Constructor
    public EditRouteActivityPresenter(EditRouteActivity activity){
        this.activity = activity;
        // One dialog is created per presenter and reused by every show and hide call.
        progressDialog = new ProgressDialog(activity);
    }

    //Filters the check-in list while typing in the search view
    private void setSearchListener(){
        // SearchView Data Changed Listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Submitting the query does nothing
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering already happens on each keystroke.
                return false;
            }

            // Search Text Change Listener
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change re-filters the list adapter, so the rows shown are a subset
                // whose positions no longer match the spinner indices.
                checkInListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void activityCloseAnimation() {
        try {
            // Called right after finish so the closing screen slides out with these animations
            // instead of the default transition.
            activity.overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void askConfirmationForChangeRoute() {
        try{
            // Only the driver name is compared, case-insensitively. The three spinners always move
            // together, so an unchanged driver is treated as no change at all.
            if (spinnerDriverName().getSelectedItem().toString().equalsIgnoreCase(driverName)) {
                Toast.makeText(activity, "None of the Entity has been Change", Toast.LENGTH_SHORT).show();
            } else {
                // The confirmation text names all three current selections so the user sees the
                // full new assignment.
                String message = "Please confirm driver name " + spinnerDriverName().getSelectedItem().toString() + ", vehicle " + spinnerVehicleNumber().getSelectedItem().toString() + " & device id " + spinnerDeviceId().getSelectedItem().toString();

                // OK starts the save request; cancel does nothing and leaves the selections as
                // they are.
                FieldAppDialog.showDialog(activity, message, activity.getString(R.string.txt_ok), activity.getString(R.string.button_cancel) , () -> doServerCallEditRoute(), () -> {
                });

            }
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void doServerCallEditRoute() {
        try{
            showProgressDialog();
            // The base URL is switched to the branch URI stored in preferences before the service
            // is created, so the request goes to that branch's server.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());

            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            SaveEditRouteModel saveEditRouteModel = new SaveEditRouteModel();
            EFmFmClientBranchPO eFmFmClientBranchPO= new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            saveEditRouteModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            // The route being edited comes from the launching intent; 0 is sent if the extra is
            // missing.
            saveEditRouteModel.setAssignRouteId(activity.getIntent().getIntExtra("INTENT_ASSIGN_ROUTE_ID",0));
            // Each id is read from its array at the spinner position. For example, picking the
            // third driver gives position 2, so driverIds[2] and checkInIds[2] are sent, and the
            // linked vehicle spinner also sits at 2.
            saveEditRouteModel.setVehicleId(vehicleIds[spinnerVehicleNumber().getSelectedItemPosition()]);
            saveEditRouteModel.setDriverId(driverIds[spinnerDriverName().getSelectedItemPosition()]);
            // Device spinner items were built with String.valueOf of an int in onStart, so parsing
            // the text gives the number back.
            saveEditRouteModel.setDeviceId(Integer.parseInt(spinnerDeviceId().getSelectedItem().toString()));
            // No escort change is sent from this screen, so the escort check-in is always 0.
            saveEditRouteModel.setEscortCheckInId(0);
            saveEditRouteModel.setNewCheckInId(checkInIds[spinnerDriverName().getSelectedItemPosition()]);
            saveEditRouteModel.setUserId(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getUserId());
            // The combined facility field carries only this branch's id, turned into a string.
            saveEditRouteModel.setCombinedFacility("" + new ReadPreference(activity).getBranchId());
            saveEditRouteModel.setSenderType("FieldApp");
            saveEditRouteModel.setAccessTypeConfig(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            saveEditRouteModel.setSenderType("FieldApp");
            saveEditRouteModel.setAccessTypeConfig(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // Success callback: the dialog is hidden, an HTTP 200 hands the body to
            // onJsonResponseEditRoute, and any other code shows the server-error dialog with that
            // code. The error callback relies on onJsonErrorEditRoute to hide the dialog.
            subscription = RxJavaNetworkRequest.performAsyncRequest(
                    service.fieldAppSaveEditRoute(saveEditRouteModel),
                    (response) -> {
                        hideProgressDialog();
                        int responseStatus = response.code();
                        if (responseStatus == 200) {
                            onJsonResponseEditRoute(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity,responseStatus);
                        }

                    }, (throwable) -> {
                        onJsonErrorEditRoute(throwable);
                    }
            );
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }


    @Override
    public void initViews() {
        // Both views must be found here before onStart, which sets the list adapter and search
        // listener on them.
        searchView = activity.findViewById(R.id.srch_check_in_details);
        listView = activity.findViewById(R.id.list_view_check_in_details);
        setToolbar();
    }

    @Override
    public void onButtonChangeRouteClick() {
        askConfirmationForChangeRoute();
    }

    @Override
    public void onJsonErrorEditRoute(Throwable throwable) {
        // Hidden first so the blocking progress dialog does not stay under the error dialog.
        hideProgressDialog();
        FieldAppDialog.serverExceptionDialog(activity,throwable);
    }

    @Override
    public void onJsonResponseEditRoute(SaveEditRouteModel saveEditRouteModel) {
        try{
            // Status "SUCCESS" (any case) confirms and then closes the screen with a result.
            // "lessCapacity" shows the capacity text and keeps the screen open. Any other status
            // shows the server's message if it has one, and otherwise is handled exactly like
            // success.
            if (saveEditRouteModel.getStatus().equalsIgnoreCase("SUCCESS")) {


                FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_edit_route_submit), activity.getString(android.R.string.ok), () -> {
                    // setResult(int) sets only a result code, so the caller gets
                    // REQUEST_CODE_EDIT_ROUTE as resultCode and no data.
                    activity.setResult(Constant.REQUEST_CODE_EDIT_ROUTE);
                    activity.finish();
                    activityCloseAnimation();
                });

            }else if (saveEditRouteModel.getStatus().equalsIgnoreCase("lessCapacity")){
                String message = activity.getString(R.string.msg_edit_route_lessCapacity);
                // The capacity value is appended straight after the string resource; a capacity of
                // 4 gives the message text followed by "4".
                message = message+saveEditRouteModel.getCapacity();
                FieldAppDialog.showDialog(activity, message, activity.getString(android.R.string.ok), () -> {
                });

            }else{
                if (saveEditRouteModel.getMessage()!=null && !saveEditRouteModel.getMessage().isEmpty()){
                    FieldAppDialog.showDialog(activity, saveEditRouteModel.getMessage(), activity.getString(android.R.string.ok), () -> {
                    });
                }else {
                    // An unknown status without a message falls back to the success dialog and the
                    // same close-with-result steps.
                    FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_edit_route_submit), activity.getString(android.R.string.ok), () -> {
                        activity.setResult(Constant.REQUEST_CODE_EDIT_ROUTE);
                        activity.finish();
                        activityCloseAnimation();
                    });
                }
            }
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();

            // The toolbar's up arrow closes the screen with the same slide animation as a
            // successful save.
            if (id == android.R.id.home) {
                activity.finish();
                activityCloseAnimation();
            }
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void onResume() {
        try{
            // All three listeners call selectPosition, so a pick in any spinner moves the other
            // two to the same index. A spinner set to the position it already holds does not
            // report a new selection, which lets these calls settle.
            spinnerDriverName().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinnerVehicleNumber().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinnerDeviceId().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The listeners are attached before this call, so preselecting the current driver also
            // moves the vehicle and device spinners to that entry.
            spinnerDriverName().setSelection(driverNameAdapter.getPosition(driverName));
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void onStart() {
        try {
            String intentStringEditRoute = activity.getIntent().getStringExtra("INTENT_EDIT_ROUTE");
            driverName = activity.getIntent().getStringExtra("INTENT_DRIVER_NAME");
            // The route payload comes as a JSON string in the intent and is turned into
            // EditRouteRequestModel with Gson.
            EditRouteRequestModel editRouteResponseModel = new Gson().fromJson(intentStringEditRoute,EditRouteRequestModel.class);


            // Adapters start empty and are filled in the loop below; the driver, vehicle and
            // device adapters are set up the same way.
            driverNameAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item);
            driverNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDriverName().setAdapter(driverNameAdapter);

            vehicleNumberAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item);
            vehicleNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerVehicleNumber().setAdapter(vehicleNumberAdapter);

            deviceIdAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item);
            deviceIdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDeviceId().setAdapter(deviceIdAdapter);

            // With an empty check-in list the spinners stay empty, the id arrays stay null and no
            // list adapter is set, but the search listener is still attached.
            if (editRouteResponseModel.getCheckInList().size() > 0) {
                checkInList = editRouteResponseModel.getCheckInList();
                checkInListAdapter = new CheckInListAdapter(activity, checkInList);
                listView.setAdapter(checkInListAdapter);
                // The tapped row is looked up by vehicle number, not by position, because a
                // filtered list's positions differ from the spinner indices. Collapsing the search
                // view clears the query.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    EditRouteCheckInListResponseModel editRouteCheckInListResponseModel = (EditRouteCheckInListResponseModel) parent.getAdapter().getItem(position);
                    searchView.onActionViewCollapsed();
                    selectVehicleNumber(editRouteCheckInListResponseModel.getVehicleNumber());
                });

                // The arrays are sized to the check-in count so any spinner position is a valid
                // index.
                driverIds = new int[editRouteResponseModel.getCheckInList().size()];
                vehicleIds = new int[editRouteResponseModel.getCheckInList().size()];
                checkInIds = new int[editRouteResponseModel.getCheckInList().size()];

                // Entry i is appended to each adapter and array in the same pass, which keeps all
                // six collections aligned by index.
                for (int i = 0; i < editRouteResponseModel.getCheckInList().size(); i++) {
                    EditRouteCheckInListResponseModel editRouteCheckInListResponseModel = editRouteResponseModel.getCheckInList().get(i);
                    driverNameAdapter.add(editRouteCheckInListResponseModel.getDriverName());
                    vehicleNumberAdapter.add(editRouteCheckInListResponseModel.getVehicleNumber());
                    deviceIdAdapter.add(String.valueOf(editRouteCheckInListResponseModel.getDeviceId()));
                    driverIds[i] = editRouteCheckInListResponseModel.getDriverId();
                    vehicleIds[i] = editRouteCheckInListResponseModel.getVehicleId();
                    checkInIds[i] = editRouteCheckInListResponseModel.getCheckInId();
                }

                // The three refresh calls are queued on the UI thread after the adapters are
                // filled.
                refreshDriverNameArrayAdapter();
                refreshVehicleNumberArrayAdapter();
                refreshDeviceIdArrayAdapter();
            }

            setSearchListener();
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public void refreshDeviceIdArrayAdapter() {
        try {
            // runOnUiThread runs the refresh at once when already on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread(() -> {
                deviceIdAdapter.notifyDataSetChanged();
            });
        } catch (Exception ex) {
            CommonCode.log("EditRouteActivityPresen", ex);
        }
    }

    @Override
    public void refreshDriverNameArrayAdapter() {
        try {
            activity.runOnUiThread(() -> {
                driverNameAdapter.notifyDataSetChanged();
            });
        } catch (Exception ex) {
            CommonCode.log("EditRouteActivityPresen", ex);
        }
    }

    @Override
    public void refreshVehicleNumberArrayAdapter() {
        try {
            activity.runOnUiThread(() -> {
                vehicleNumberAdapter.notifyDataSetChanged();
            });
        } catch (Exception ex) {
            CommonCode.log("EditRouteActivityPresen", ex);
        }
    }

    @Override
    public void rxUnSubscribe() {
        try {
            // A request that is still in flight is cancelled, so its callbacks never reach a
            // closed screen; the progress dialog is left as it is.
            if ((subscription != null) && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } catch (Exception ex) {
            CommonCode.log("EditRouteActivityPresen", ex);
        }
    }

    @Override
    public void setToolbar() {
        Toolbar toolbar = activity.findViewById(R.id.include_edit_route_tool_bar);
        activity.setSupportActionBar(toolbar);
        // The action bar is null-checked before the up arrow is enabled; that arrow arrives at
        // onOptionsItemSelected as android.R.id.home.
        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            // The dialog cannot be dismissed by back or by outside taps, so it stays until a
            // response or error callback hides it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }catch (Exception ex){
            CommonCode.log("EditRouteActivityPresen",ex);
        }
    }

    @Override
    public Spinner spinnerDeviceId() {
        // Each spinner getter looks the view up again on every call instead of caching it.
        return (Spinner)activity.findViewById(R.id.spinner_edit_route_device_id);
    }

    @Override
    public Spinner spinnerDriverName() {
        return (Spinner)activity.findViewById(R.id.spinner_edit_route_driver_name);
    }

    @Override
    public Spinner spinnerVehicleNumber() {
        return (Spinner)activity.findViewById(R.id.spinner_edit_route_vehicle_number);
    }

    /**
     * Scans the whole list, so the last matching index wins and no match gives 0. For vehicles [A,
     * B, a] and target "A", position ends at 2. Only the vehicle spinner is set; its listener
     * moves the other two.
     */
    private void selectVehicleNumber(String vehicleNumber) {
        int position = 0;
        for (int i=0; i<checkInList.size(); i++) {
            if(checkInList.get(i).getVehicleNumber().equalsIgnoreCase(vehicleNumber)){
                position = i;
            }
        }
        spinnerVehicleNumber().setSelection(position);
    }

    /**
     * Sets all three spinners to one index, which is what keeps the parallel id arrays valid in
     * doServerCallEditRoute.
     */
    private void selectPosition(int position) {
        spinnerVehicleNumber().setSelection(position);
        spinnerDriverName().setSelection(position);
        spinnerDeviceId().setSelection(position);
    }
}
