/*
 * Runs a bulk driver check-out screen. initViews binds the toolbar, list, wait message and
 * check-out button, and it must run before onResume, which fetches the drivers available for the
 * branch and fills the adapter. Checkbox clicks and the select-all menu item set selected flags on
 * the shared drivers list. The check-out button joins the selected check-in ids into one request.
 * One subscription field holds the latest request, which onPause cancels, and a successful
 * check-out finishes the activity with a result code.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.DriverVehicleBulkCheckOutActivity;
import com.evravex.field.adapter.BulkCheckOutAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.model.DriverCheckoutModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.DriverVehicleBulkCheckInActivityViews;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Implements the shared bulk view contract, so doServerCallCheckInDriver is the method that here
 * fetches the drivers that can be checked out.
 */
public class DriverVehicleBulkCheckOutActivityPresenter implements DriverVehicleBulkCheckInActivityViews {
  /**
   * Holds only the most recent request; each server call overwrites it, so rxUnSubscribe cancels
   * just that latest one.
   */
  private Subscription subscription;
  private TextView waitMessageView;
  private DriverVehicleBulkCheckOutActivity activity;
  private ProgressDialog progressDialog;
  /**
   * Rows with their selected flags. The list is created in initViews, so any call that reads it
   * must come after initViews.
   */
  private List<AvailableDriverModel> drivers;
  private Button checkOutButton;
  /**
   * Static fields are shared by every instance and outlive this presenter. onPause resets
   * allSelected. The menu reference belongs to this presenter only.
   */
  private Menu optionsMenu;
  /**
   * When false, the next select-all tap selects every row. checkboxClick clears it when a row is
   * unchecked, but checking every row by hand never sets it.
   */
  private static boolean allSelected = false;
  private BulkCheckOutAdapter adapter;
  private DatabaseHelper databaseHelper;

  /**
   * Only the progress dialog is created here; the views, the database helper and the drivers list
   * wait for initViews.
   */
  public DriverVehicleBulkCheckOutActivityPresenter(DriverVehicleBulkCheckOutActivity activity) {
    this.activity = activity;
    progressDialog = new ProgressDialog(this.activity);
  }

  @Override public void onResume() {
    // Refetches on every resume, so a non-empty response replaces the rows and drops any earlier
    // selections.
    doServerCallCheckInDriver();
  }

  @Override public void onBackPressed() {
    activityCloseAnimation();
  }

  @Override public void doServerCallCheckInDriver() {
    try {
      showProgressDialog();
      // The base URL is switched before createService is called, and the check-out call keeps the
      // same order.
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
      RetrofitServiceInterface _api = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      AvailableDriverModel availableDriverModel = new AvailableDriverModel();
      availableDriverModel.setBranchId(new ReadPreference(activity).getBranchId());
      availableDriverModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());

      // Vendor id depends on the login type: supervisor takes the profile's vendor id, while
      // escort and transport take the INTENT_VENDOR_ID extra, defaulting to 0. Any other type
      // leaves the vendor id unset.
      if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
        availableDriverModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
      } else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
        availableDriverModel.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
      } else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
        availableDriverModel.setVendorId(activity.getIntent().getIntExtra("INTENT_VENDOR_ID", 0));
      }

      availableDriverModel.setSenderType("FieldApp");
      availableDriverModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
      // The success callback receives every HTTP response. A non-200 code puts error text in the
      // wait view and shows a server error dialog, while transport failures go to
      // onJsonErrorAvailableDriver.
      subscription = RxJavaNetworkRequest.performAsyncRequest(_api.fieldAppAvailableDriver(availableDriverModel), response -> {
        hideProgressDialog();
        int code = response.code();
        if (code == 200) {
          onJsonResponseAvailableDriver(response.body());
        } else {
          hideProgressDialog();
          waitMessageView.setText(activity.getString(R.string.error_msg_some_thing_wrong));
          FieldAppDialog.serverErrorDialog(activity, code);
        }
      }, this::onJsonErrorAvailableDriver);
    } catch (Exception e) {
      CommonCode.log("DriverVehicleBulkCheckO", e);
    }
  }

  @Override public void doServerCallCheckOutDriver(List<AvailableDriverModel> list) {
    // With nothing selected, no request is sent and the dialog opened by checkOutSelectedDrivers
    // is closed.
    if (list.isEmpty()) {
      hideProgressDialog();
      return;
    }
    RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
    RetrofitServiceInterface _api = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
    DriverCheckoutModel checkoutModel = new DriverCheckoutModel();
    // Comma-separated check-in ids; the trailing comma is cut off below
    String ids = "";
    for (int i = 0; i < list.size(); i++) {
      ids += list.get(i).getCheckInId()+",";
    }

    // Expects at least one driver; an empty list returns early above. For
    // check-in ids 12 and 15, "12,15," becomes "12,15".
    checkoutModel.setCheckInIds(ids.substring(0,ids.length()-1).trim());
    checkoutModel.setBranchId(new ReadPreference(activity).getBranchId());
    checkoutModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
    // Combined facility is the branch id turned into a string, not the combined facility ids used
    // by the fetch.
    checkoutModel.setCombinedFacility("" + new ReadPreference(activity).getBranchId());
    // Every bulk check-out sends the same fixed remark and sender type.
    checkoutModel.setCheckOutRemarks("No");
    checkoutModel.setSenderType("FieldApp");
    checkoutModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
    // Failure paths only show dialogs; drivers and their selections stay as they were, so the
    // button can be pressed again.
    subscription = RxJavaNetworkRequest.performAsyncRequest(_api.fieldAppAvailableDriverCheckOut(checkoutModel), response -> {
      hideProgressDialog();
      int code = response.code();
      if (code == 200) {
        onJsonCallCheckOutDriver(response.body());
      } else {
        FieldAppDialog.serverErrorDialog(activity, code);
      }
    }, (error) -> {
      hideProgressDialog();
      FieldAppDialog.serverExceptionDialog(activity, error);
    });
  }

  /**
   * Copies only the listed fields, so each new model starts with its default selected flag. Rows
   * replace the previous contents of drivers when the response is not empty.
   */
  @Override public void onJsonResponseAvailableDriver(List<AvailableDriverModel> availableDriverModels) {
    try {
      // An empty response keeps the old rows in drivers and in the adapter and swaps the wait text
      // for the no-driver message, leaving that view visible.
      if (availableDriverModels.size() > 0) {
        waitMessageView.setVisibility(View.GONE);
        drivers.clear();
        for (int i = 0; i < availableDriverModels.size(); i++) {
          AvailableDriverModel model = new AvailableDriverModel();
          model.setMobileNumber(availableDriverModels.get(i).getMobileNumber());
          model.setVehicleNumber(availableDriverModels.get(i).getVehicleNumber());
          model.setVehicleModel(availableDriverModels.get(i).getVehicleModel());
          model.setDriverName(availableDriverModels.get(i).getDriverName());
          model.setVehicleId(availableDriverModels.get(i).getVehicleId());
          model.setCheckInId(availableDriverModels.get(i).getCheckInId());
          model.setDeviceId(availableDriverModels.get(i).getDeviceId());
          drivers.add(model);
        }
        // selectAllFunction and deSelectAllFunction hand this same list back to the adapter after
        // changing its flags.
        adapter.addApplications(drivers);
      }  else {
        waitMessageView.setText(activity.getString(R.string.msg_no_driver));
      }
    } catch (Exception e) {
      CommonCode.log("DriverVehicleBulkCheckO", e);
    }
  }

  @Override public void onJsonCallCheckOutDriver(DriverCheckoutModel availableDriverModelCheckoutModel) {
    // Only a status equal to SUCCESS, in any letter case, counts as success; anything else shows a
    // generic error dialog and leaves the screen open.
    if (availableDriverModelCheckoutModel.getStatus().equalsIgnoreCase("SUCCESS")) {
      FieldAppDialog.showDialog(activity, activity.getResources().getString(R.string.success_check_out),
          activity.getString(android.R.string.ok),
          () -> {
            // The result is set before finish so the caller receives INTENT_CHECK_OUT_RESULT.
            activity.setResult(Constant.INTENT_CHECK_OUT_RESULT);
            activity.finish();
          });
    } else {
      FieldAppDialog.showDialog(activity, R.drawable.ic_close, "Error", activity.getResources().getString(R.string.error_msg_some_thing_wrong),activity.getResources().getString(android.R.string.ok),"",
         ()-> {},()->{});
    }
  }

  @Override public void onJsonErrorAvailableDriver(Throwable error) {
    try {
      hideProgressDialog();
      FieldAppDialog.serverExceptionDialog(activity, error);
    } catch (Exception e) {
      CommonCode.log("DriverVehicleBulkCheckO", e);
    }
  }

  @Override public void setToolBar() {
    Toolbar mActionBarToolbar = activity.findViewById(R.id.include_driver_vehicle_check_in_tool_bar);
    activity.setSupportActionBar(mActionBarToolbar);
    if (activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override public void selectAllFunction() {
    for (int i =0; i < drivers.size(); i++) {
      drivers.get(i).setSelected(true);
    }
    adapter.addApplications(drivers);
    // The button is shown together with the deselect_all title, so the next menu tap reverses
    // both.
    checkOutButton.setVisibility(View.VISIBLE);
    menuTitleChange(activity.getResources().getString(R.string.deselect_all));
  }

  @Override public void deSelectAllFunction() {
    for (int i =0; i < drivers.size(); i++) {
      drivers.get(i).setSelected(false);
    }
    adapter.addApplications(drivers);
    checkOutButton.setVisibility(View.GONE);
    menuTitleChange(activity.getResources().getString(R.string.select_all));
  }

  @Override public void activityCloseAnimation() {
    try {
      activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    } catch (Exception e) {
      CommonCode.log("DriverVehicleBulkCheckO", e);
    }
  }

  @Override public void showProgressDialog() {
    try {
      progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);
      progressDialog.show();
    } catch (Exception e) {
      CommonCode.log("DriverVehicleBulkCheckO", e);
    }
  }

  @Override public void hideProgressDialog() {
    // Several paths call this, and the fetch's non-200 branch calls it twice in a row.
    progressDialog.dismiss();
  }

  @Override public void rxUnSubscribe() {
    try {
      if (subscription != null) {
        if (!subscription.isUnsubscribed()) {
          subscription.unsubscribe();
        }
      }
    } catch (Exception e) {
      CommonCode.log("DriverVehicleBulkCheckO", e);
    }
  }

  @Override public void onPause() {
    rxUnSubscribe();
    // Resetting here makes the menu toggle start from select-all when the screen comes back.
    // Because the field is static, the reset also affects any other instance.
    allSelected = false;
  }

  @Override public void initViews() {
    setToolBar();
    databaseHelper = DatabaseHelper.getInstance(activity);
    drivers = new ArrayList<>();
    waitMessageView = (TextView) activity.findViewById(R.id.tv_check_in_driver_msg_please_wait);
    RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.bulkin_list);
    adapter = new BulkCheckOutAdapter(new ArrayList<>(), this.activity);
    checkOutButton = (Button) activity.findViewById(R.id.bulk_checkOut_button);
    // The click gathers the current selections at press time instead of keeping a running list.
    checkOutButton.setOnClickListener(view -> {
      checkOutSelectedDrivers();
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    recyclerView.setAdapter(adapter);
  }

  private void checkOutSelectedDrivers() {
    List<AvailableDriverModel> selectedDrivers = new ArrayList<>();
     // Keeps list order; for example, with rows 0 and 2 of three selected, a two-item list goes to
     // the check-out call and becomes ids like "12,15".
     for (int i = 0; i < drivers.size(); i++) {
       if (drivers.get(i).isSelected()) {
         selectedDrivers.add(drivers.get(i));
       }
     }
     // The dialog is shown before the empty check, which is why doServerCallCheckOutDriver hides
     // it on an empty list.
     showProgressDialog();
     doServerCallCheckOutDriver(selectedDrivers);
  }

  public void checkboxClick(int adapterPosition, boolean isChecked, AvailableDriverModel availableDriverModel) {
    // adapterPosition indexes drivers directly, so the adapter's row order must match this list.
    drivers.get(adapterPosition).setSelected(isChecked);
    checkOutButton.setVisibility(View.GONE);

    // Show the check-out button while at least one driver is selected
    for (int i = 0; i < drivers.size(); i++) {
      if (drivers.get(i).isSelected()) {
        checkOutButton.setVisibility(View.VISIBLE);
        break;
      }
    }

    // Checking a box never sets allSelected or renames the menu item. Unchecking resets both, so
    // the next select-all tap selects everything.
    if (!isChecked) {
      allSelected = false;
      menuTitleChange(activity.getResources().getString(R.string.select_all));
    }
  }

  @Override public void onStart() {

  }

  @Override public void onCreateOptionMenu(Menu menu) {
    // Must happen before any menuTitleChange, which reads this field to find the select_all item.
    optionsMenu = menu;
  }

  @Override public void menuTitleChange(String text) {
    optionsMenu.findItem(R.id.select_all).setTitle(text);
  }

  @Override public void onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // finish comes first, and the transition override follows so the close animation applies to
      // this exit.
      activity.finish();
      activityCloseAnimation();
    } else if (item.getItemId() == R.id.select_all) {
      // First tap: the flag becomes true, every row is selected and the title reads deselect_all.
      // Second tap: the flag becomes false, every row is cleared and the button is hidden.
      if (!allSelected)  {
        allSelected = true;
        selectAllFunction();
      } else  {
        allSelected = false;
        deSelectAllFunction();
      }
    }
  }

}
