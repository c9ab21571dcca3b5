/*
 * Runs the screen that lists drivers who are currently checked in. It fetches that list from the
 * branch server, fills a RecyclerView adapter with it, and filters the list from a search box. A
 * driver can be checked out one at a time, through a remarks dialog, or several at once through a
 * separate activity. driverList, adapter, checkOutCheckInId and subscription are shared between
 * the request callbacks, the dialogs and the search listeners. The host calls initViews first and
 * then onActivityCreatedAvailableDriverFragment; swipe-to-refresh and a returning bulk check-out
 * both fetch the list again.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravex.field.R;
import com.evravex.field.activity.DriverVehicleBulkCheckOutActivity;
import com.evravex.field.adapter.AvailableDriverAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.AvailableDriverFragment;
import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.model.DriverCheckoutModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.AvailableDriverFragmentView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

/**
 * Serves as the view contract the fragment calls into, as the click listener for the floating
 * button and vendor name, and as the swipe-refresh listener.
 */
public class AvailableDriverFragmentPresenter implements AvailableDriverFragmentView, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private ReadPreference preference;
    private FloatingActionButton floatingActionButton;
    private ProgressDialog progressDialog;
    private AvailableDriverFragment fragment;
    private RecyclerView recyclerView;
    /**
     * Holds this presenter's copies of the last server result. Search filtering reads from it, and
     * collapsing the search restores the adapter from it. After a successful check-out, a row is
     * removed from it by check-in id.
     */
    private List<AvailableDriverModel> driverList;
    private AvailableDriverAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ReadConfigurationPreference configPreference;
    /**
     * Each server call overwrites this field, so rxUnSubscribe can cancel only the most recent
     * request.
     */
    private Subscription subscription;
    private DatabaseHelper databaseHelper;
    private TextView messageView;
    /**
     * Set when a single check-out request is sent and read by its success handler to find the row
     * to drop from driverList.
     */
    private int checkOutCheckInId;

    /**
     * The fragment must already be attached, because getActivity() goes through requireNonNull. No
     * views are bound here; initViews must run before any server call, since hideProgressDialog
     * touches swipeRefreshLayout.
     */
    public AvailableDriverFragmentPresenter(AvailableDriverFragment fragment) {
        this.fragment = fragment;
        driverList = new ArrayList<>();
        // The adapter starts from its own empty list, separate from driverList; rows arrive later
        // through addApplications or setFilter.
        adapter = new AvailableDriverAdapter(new ArrayList<AvailableDriverModel>(), fragment);
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        progressDialog = new ProgressDialog(fragment.getActivity());
        configPreference = new ReadConfigurationPreference(Objects.requireNonNull(fragment.getActivity()));
        preference = new ReadPreference(fragment.getActivity());
    }

    @Override
    public void doServerCallAddRemarks(String remarks, int checkInId, int position) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(preference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            DriverCheckoutModel driverCheckoutModel = new DriverCheckoutModel();
            driverCheckoutModel.setBranchId(preference.getBranchId());
            driverCheckoutModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile()
                    .getUserId());
            driverCheckoutModel.setCheckOutRemarks(remarks);
            // The request field holds check-in ids as text, so a single id of 42 is sent as "42".
            driverCheckoutModel.setCheckInIds(String.valueOf(checkInId));
            checkOutCheckInId = checkInId;
            driverCheckoutModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            driverCheckoutModel.setSenderType("FieldApp");
            driverCheckoutModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile()
                    .getAppLoginUserType());
            // An HTTP 200 goes to onJsonResponseAddRemarks with the row position, and any other
            // code shows a server error dialog with that code. Transport failures go to
            // onJsonErrorAddRemarks. The progress dialog is hidden on every path.
            subscription = RxJavaNetworkRequest.performAsyncRequest(rsi.fieldAppAvailableDriverCheckOut
                    (driverCheckoutModel), response -> {
                hideProgressDialog();
                int responseCode = response.code();
                if (responseCode == 200) {
                    onJsonResponseAddRemarks(response.body(), position);
                } else {
                    FieldAppDialog.serverErrorDialog(fragment.getActivity(), responseCode);
                }
            }, this::onJsonErrorAddRemarks);
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void doServerCallAvailableDriver() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(preference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            AvailableDriverModel driverAvailableModel = new AvailableDriverModel();
            driverAvailableModel.setBranchId(preference.getBranchId());
            driverAvailableModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter
                    .getCombinedFacilityIds());
            // For a "transport" login, matched case-insensitively, the vendor comes from the
            // fragment's BUNDLE_VENDOR_ID argument. Every other login type uses the vendor id
            // stored in the user profile.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().
                    equalsIgnoreCase("transport")) {
                driverAvailableModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else {
                driverAvailableModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile()
                        .getVendorId());
            }
            driverAvailableModel.setSenderType("FieldApp");
            driverAvailableModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile()
                    .getAppLoginUserType());
            subscription = RxJavaNetworkRequest.performAsyncRequest(rsi.fieldAppAvailableDriver(driverAvailableModel),
                    response -> {
                        hideProgressDialog();
                        int responseCode = response.code();
                        if (responseCode == 200) {
                            onJsonResponseAvailableDriver(response.body());
                        } else {
                            hideProgressDialog();
                            // A non-200 reply also replaces the placeholder text with the generic
                            // error, so an empty screen shows why.
                            messageView.setText(fragment.getString(R.string.error_msg_some_thing_wrong));
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), responseCode);
                        }
                    }, this::onJsonErrorAvailableDriver);
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycle_view_available_driver);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_available_driver);
        swipeRefreshLayout.setOnRefreshListener(this);
        messageView = view.findViewById(R.id.tv_available_driver_msg_please_wait);
        TextView vendorName = view.findViewById(R.id.vendor_name);
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().
                equalsIgnoreCase("transport")) {
            vendorName.setVisibility(View.VISIBLE);
            vendorName.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
            vendorName.setOnClickListener(this);
        }
        floatingActionButton = view.findViewById(R.id.floating_action_button_check_out_driver);
        floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreatedAvailableDriverFragment() {
        try {
            recyclerView.setAdapter(adapter);
            doServerCallAvailableDriver();
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constant.INTENT_CHECK_OUT_REQUEST && resultCode == Constant.INTENT_CHECK_OUT_RESULT) {
            doServerCallAvailableDriver();
        }
    }

    @Override
    public void onButtonCheckOutClick(final int position, AvailableDriverModel model) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(Objects.requireNonNull(fragment
                    .getActivity())).create();
            alertDialog.setTitle(fragment.getString(R.string.hint_confirmation));
            alertDialog.setIcon(R.mipmap.ic_edit);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            LayoutInflater mLayoutInflater = fragment.getActivity().getLayoutInflater();
            View view = mLayoutInflater.inflate(R.layout.dialog_available_driver_checkout, null);
            // The add-remarks button passes the remarks field, this dialog, the model's check-in
            // id and the row position to onCheckOutAddRemarksClick. The cancel button only
            // dismisses the dialog.
            TextView textView = view.findViewById(R.id.tv_dialog_available_driver_checkout_title);
            textView.setText("Do you want to check-out this driver " + model.getDriverName() + " & vehicle "
                    + model.getVehicleNumber());
            ((Button) view.findViewById(R.id.button_dialog_available_driver_checkout_add_remarks)).setOnClickListener
                    (view1 -> onCheckOutAddRemarksClick((EditText) view.findViewById(R.id
                            .et_dialog_available_driver_checkout_remarks), alertDialog, model.getCheckInId(), position));
            ((Button) view.findViewById(R.id.button_dialog_available_driver_checkout_cancel)).setOnClickListener(
                    view12 -> alertDialog.dismiss());
            alertDialog.setView(view);
            alertDialog.show();
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onCheckOutAddRemarksClick(EditText editText, AlertDialog alertDialog, int checkInId, int position) {
        try {
            if (editText.getText().length() == 0) {
                Toast toast = Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_msg_empty_field), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            alertDialog.dismiss();
            doServerCallAddRemarks(editText.getText().toString(), checkInId, position);
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.floating_action_button_check_out_driver) {
            openDriverVehicleBulkCheckInActivity();
        } else if (v.getId() == R.id.vendor_name) {
            ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(6);
        }
    }

    @Override
    public void onJsonErrorAddRemarks(Throwable throwable) {
        try {
            hideProgressDialog();
            if (throwable instanceof SocketTimeoutException)
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_socket_timeout), Toast.LENGTH_SHORT).show();
            else if (throwable instanceof ConnectException)
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onJsonErrorAvailableDriver(Throwable throwable) {
        try {
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), throwable);
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onJsonResponseAddRemarks(DriverCheckoutModel driverCheckoutModel, final int position) {
        try {
            // Status is compared ignoring case. On success the row is removed only after the user
            // taps OK, by check-in id from driverList and by position from the adapter.
            // "fail" shows the server's input-invalid text; any other status shows the generic
            // message. A null status throws and is only logged.
            if (driverCheckoutModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                // The id is copied before the dialog opens, so the OK callback removes the driver
                // checked out here even if another check-out overwrites the field first.
                final int checkedOutId = checkOutCheckInId;
                FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.msg_driver_check_out_success),
                        fragment.getString(android.R.string.ok), () -> {
                            // Scans driverList for the first row with that check-in id and removes
                            // only that one, so search and later filtering no longer show the
                            // driver.
                            for (int i = 0; i < driverList.size(); i++) {
                                if (driverList.get(i).getCheckInId() == checkedOutId) {
                                    driverList.remove(i);
                                    break;
                                }
                            }
                            // The adapter removes its row by the position captured when the
                            // check-out button was tapped.
                            adapter.removeDriverAfterCheckOut(position);
                        });

            } else if (driverCheckoutModel.getStatus().equalsIgnoreCase("duplicat"))
                FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.error_msg_checkout_duplicate),
                        fragment.getString(android.R.string.ok), () -> {
                        });
            else if (driverCheckoutModel.getStatus().equalsIgnoreCase("fail"))
                FieldAppDialog.showDialog(fragment.getActivity(), driverCheckoutModel.getInputInvalid(),
                        fragment.getString(android.R.string.ok), () -> {
                        });
            else
                FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.error_msg_some_thing_wrong),
                        fragment.getString(android.R.string.ok), () -> {
                        });
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onJsonResponseAvailableDriver(List<AvailableDriverModel> driverModelList) {
        try {
            if (driverModelList.size() > 0) {
                messageView.setVisibility(View.GONE);
                // The bulk check-out button is configured from the config flag only when more than
                // one driver is listed. With exactly one driver, the button keeps whatever state
                // it already had.
                if (driverModelList.size() > 1) {
                    CommonCode.configureView(fragment.getActivity(), floatingActionButton, configPreference
                            .getCheckOutBulkDriverFlag());
                }
                if (driverList.size() > 0) {
                    driverList.clear();
                }
                for (int i = 0; i < driverModelList.size(); i++) {
                    // Copies seven fields from each server model into a new object; any other
                    // fields on the server model are not kept in driverList.
                    AvailableDriverModel driverAvailableModel = new AvailableDriverModel();
                    driverAvailableModel.setMobileNumber(driverModelList.get(i).getMobileNumber());
                    driverAvailableModel.setVehicleNumber(driverModelList.get(i).getVehicleNumber());
                    driverAvailableModel.setVehicleModel(driverModelList.get(i).getVehicleModel());
                    driverAvailableModel.setDriverName(driverModelList.get(i).getDriverName());
                    driverAvailableModel.setVehicleId(driverModelList.get(i).getVehicleId());
                    driverAvailableModel.setCheckInId(driverModelList.get(i).getCheckInId());
                    driverAvailableModel.setDeviceId(driverModelList.get(i).getDeviceId());
                    driverList.add(driverAvailableModel);
                }
                adapter.addApplications(driverList);
            } else {
                // The adapter is reset only when rows were shown before, so a second empty reply
                // does not redraw an empty list.
                if (driverList.size() > 0) {
                    driverList.clear();
                    adapter.addApplications(driverList);
                }
                floatingActionButton.hide();
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(fragment.getString(R.string.msg_no_driver));
            }
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onMenuSearchClick(Menu menu, MenuInflater menuInflater) {
        try {
            menuInflater.inflate(R.menu.menu_all_drivers, menu);
            final MenuItem menuItem = menu.findItem(R.id.app_bar_search);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves the submit action to SearchView's default handling;
                    // filtering already happens as the user types.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    List<AvailableDriverModel> driversModel = searchFilter(driverList, newText);
                    adapter.setFilter(driversModel);
                    return true;
                }
            });

            MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true lets the search view expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    adapter.setFilter(driverList);
                    return true;
                }
            });
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void onRefresh() {
        doServerCallAvailableDriver();
    }

    @Override
    public void openDriverVehicleBulkCheckInActivity() {
        try {
            Intent intent = new Intent(fragment.getActivity(), DriverVehicleBulkCheckOutActivity.class);
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("supervisor")) {
                intent.putExtra("INTENT_VENDOR_ID", 0);
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("escort")) {
                intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("transport")) {
                intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            }
            // The request code INTENT_CHECK_OUT_REQUEST is what onActivityResult matches to decide
            // whether to refetch.
            fragment.startActivityForResult(intent, Constant.INTENT_CHECK_OUT_REQUEST);
            fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public void rxUnSubscribe() {
        try {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

    @Override
    public List<AvailableDriverModel> searchFilter(List<AvailableDriverModel> modelList, String newText) {
        List<AvailableDriverModel> modalList = new ArrayList<>();
        try {
            for (AvailableDriverModel model : modelList) {
                String driverName = model.getDriverName() == null ? "" : model.getDriverName().toLowerCase();
                String mobileNumber = model.getMobileNumber() == null ? "" : model.getMobileNumber().toLowerCase();
                String vehicleNum = model.getVehicleNumber().toLowerCase();
                String vehicleModel = model.getVehicleModel().toLowerCase();
                // The device id is converted with String.valueOf before matching, so it is
                // searched as text.
                String deviceId = String.valueOf(model.getDeviceId()).toLowerCase();
                if (driverName.contains(newText.toLowerCase()) || mobileNumber.contains(newText.toLowerCase()) ||
                        vehicleNum.contains(newText.toLowerCase()) || vehicleModel.contains(newText.toLowerCase()) ||
                        deviceId.contains(newText.toLowerCase())) {
                    modalList.add(model);
                }
            }
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
        return modalList;
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("AvailableDriverFragment", e);
        }
    }

}
