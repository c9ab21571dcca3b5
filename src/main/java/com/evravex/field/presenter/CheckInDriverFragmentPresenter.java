/*
 * Presenter for a fragment that lists checked-in drivers. It fetches them from the user's branch
 * server with a request built from preferences and the stored user profile, then copies the result
 * into a master list and an adapter. Search filters that master list, and pull-to-refresh or a
 * confirmed edit fetches it again. The add button opens the check-in screen, and the edit action
 * opens the edit screen. `initViews` must run before `onActivityCreatedCheckInDriverFragment`,
 * because loading and hiding the dialog use views it binds; `rxUnSubscribe` cancels a pending
 * request.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.evravex.field.R;
import com.evravex.field.activity.DriverVehicleCheckInActivity;
import com.evravex.field.activity.EditEntityActivity;
import com.evravex.field.adapter.CheckInDriverAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.CheckInDriverFragment;
import com.evravex.field.model.CheckInDriverModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.CheckInDriverFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

/**
 * Serves as the fragment's view contract, its click listener and its swipe-refresh listener, so a
 * single instance handles screen events and network results.
 */
public class CheckInDriverFragmentPresenter implements CheckInDriverFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Master copy of the last fetched drivers; search results are derived from it and collapsing
	 * search restores it to the adapter.
	 */
	private List<CheckInDriverModel> drivers;
	private CheckInDriverAdapter adapter;
	private RecyclerView recyclerView;
	private ProgressDialog progressDialog;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ReadPreference userPreference;
	private ReadConfigurationPreference configurationPreference;
	private CheckInDriverFragment fragment;
	private TextView TVCheckInEntityMsg;
	private DatabaseHelper databaseHelper;
	/**
	 * Holds the latest request so `rxUnSubscribe` can cancel it; each fetch overwrites it.
	 */
	private Subscription requestSubscription;

	/**
	 * `requireNonNull` makes construction throw if the fragment has no context or activity, so the
	 * presenter must be created while the fragment is attached.
	 */
	public CheckInDriverFragmentPresenter(CheckInDriverFragment mAllDriverFragment) {
		this.fragment = mAllDriverFragment;
		this.drivers = new ArrayList<>();
		this.adapter = new CheckInDriverAdapter(new ArrayList<>(), mAllDriverFragment);
		this.databaseHelper = DatabaseHelper.getInstance(mAllDriverFragment.getActivity());
		this.progressDialog = new ProgressDialog(mAllDriverFragment.getActivity());
		this.configurationPreference = new ReadConfigurationPreference(Objects.requireNonNull(mAllDriverFragment.getContext()));
		this.userPreference = new ReadPreference(Objects.requireNonNull(mAllDriverFragment.getActivity()));
	}

	@Override
	public void doServerCallCheckInDriver() {
		try {
			showProgressDialog();
			// Points the shared base URL at the user's branch before the service is created from
			// it.
			RetrofitServiceBase.changeApiBaseUrl(userPreference.getBranchUri());
			RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
			CheckInDriverModel checkInDriverModel = new CheckInDriverModel();
			checkInDriverModel.setBranchId(userPreference.getBranchId());
			// Transport users act on behalf of the vendor passed in the fragment arguments
			if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
				checkInDriverModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
			} else {
				checkInDriverModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
			}
			// Status and sender type are fixed for every fetch; branch, vendor and access type
			// come from the preferences and profile.
			checkInDriverModel.setStatus("a");
			checkInDriverModel.setSenderType("FieldApp");
			checkInDriverModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
			// The subscription is kept for cancellation. A 200 response hands its body to
			// `onJsonResponseCheckInDriver`; any other code shows the generic error text and a
			// dialog with that code; a thrown error goes to `onJsonErrorCheckInDriver`.
			requestSubscription = RxJavaNetworkRequest.performAsyncRequest(
					rsi.fieldAppCheckInDriver(checkInDriverModel),
					response -> {
						hideProgressDialog();
						int responseCode = response.code();
						if (responseCode == 200) {
							onJsonResponseCheckInDriver(response.body());
						} else {
							hideProgressDialog();
							TVCheckInEntityMsg.setText(fragment.getString(R.string.error_msg_some_thing_wrong));
							FieldAppDialog.serverErrorDialog(fragment.getActivity(), responseCode);
						}
					}, throwable -> onJsonErrorCheckInDriver(throwable));
		} catch (Exception e) {
			// Anything thrown while building the request is only logged.
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void hideProgressDialog() {
		// Also stops the swipe spinner, so one call ends both dialog-driven and pull-to-refresh
		// loads; `swipeRefreshLayout` is only set in `initViews`.
		progressDialog.dismiss();
		this.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void initViews(View view) {
		recyclerView = view.findViewById(R.id.recycle_view_check_in_driver);
		recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
		this.swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_check_in_driver);
		swipeRefreshLayout.setOnRefreshListener(this);
		TVCheckInEntityMsg = view.findViewById(R.id.tv_check_in_driver_msg_please_wait);
		// Only transport users see the vendor label, filled from the fragment arguments and
		// clickable to choose another vendor.
		if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
			TextView vendorNameTextView = view.findViewById(R.id.vendor_name);
			vendorNameTextView.setVisibility(View.VISIBLE);
			vendorNameTextView.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
			vendorNameTextView.setOnClickListener(this);
		}
		FloatingActionButton floatingActionButton = view.findViewById(R.id.floating_action_button_add_checkin);
		floatingActionButton.setOnClickListener(this);
		// Whether the add button is usable is decided by the check-in flag from the configuration
		// preferences.
		CommonCode.configureView(fragment.getContext(), floatingActionButton, configurationPreference.getCheckInNewDriverFlag());
	}

	@Override
	public void onActivityCreatedCheckInDriverFragment() {
		// The adapter is attached before the first fetch so results have a list to appear in.
		recyclerView.setAdapter(adapter);
		doServerCallCheckInDriver();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Reload the list after returning from the edit screen
			if (requestCode == Constant.RESULT_EDIT_ENTITY && resultCode == Constant.RESULT_EDIT_ENTITY) {
				drivers.clear();
				adapter.clearApplications();
				doServerCallCheckInDriver();
			}
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void onButtonEditEntityClick(int position, CheckInDriverModel checkInDriverModel) {
		openEditEntityActivity(position, checkInDriverModel);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.floating_action_button_add_checkin) {
			openDriverVehicleCheckInActivity();
		} else if (v.getId() == R.id.vendor_name) {
			((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(5);
		}
	}

	@Override
	public void onJsonErrorCheckInDriver(Throwable throwable) {
		try {
			hideProgressDialog();
			FieldAppDialog.serverExceptionDialog(fragment.getActivity(), throwable);
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void onJsonResponseCheckInDriver(List<CheckInDriverModel> driverList) {
		try {
			// An empty response clears drivers and the adapter and shows the no-driver message.
			if (driverList.size() > 0) {
				TVCheckInEntityMsg.setVisibility(View.GONE);
				if (drivers != null) {
					drivers.clear();
				}
				for (int i = 0; i < driverList.size(); i++) {
					CheckInDriverModel driver = new CheckInDriverModel();
					driver.setDriverNumber(driverList.get(i).getDriverNumber());
					driver.setCheckInId(driverList.get(i).getCheckInId());
					driver.setDriverId(driverList.get(i).getDriverId());
					driver.setVehicleNumber(driverList.get(i).getVehicleNumber());
					driver.setVendorId(driverList.get(i).getVendorId());
					driver.setDriverName(driverList.get(i).getDriverName());
					driver.setVehicleId(driverList.get(i).getVehicleId());
					driver.setVendorName(driverList.get(i).getVendorName());
					driver.setDeviceId(driverList.get(i).getDeviceId());
					drivers.add(driver);
				}
				adapter.addApplications(drivers);
			} else {
				drivers.clear();
				adapter.clearApplications();
				TVCheckInEntityMsg.setVisibility(View.VISIBLE);
				TVCheckInEntityMsg.setText(fragment.getString(R.string.msg_no_driver));
			}
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void onMenuSearchClick(Menu menu, MenuInflater menuInflater) {
		try {
			menuInflater.inflate(R.menu.menu_all_drivers, menu);
			MenuItem menuItem = menu.findItem(R.id.app_bar_search);
			SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String query) {
					// Returning false leaves submit handling to the `SearchView`; filtering
					// already happens as the text changes.
					return false;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					// Each keystroke filters the full list again, so deleting characters widens
					// the results.
					List<CheckInDriverModel> filtered = searchFilter(drivers, newText);
					adapter.setFilter(filtered);
					return true;
				}
			});
			MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
				@Override
				public boolean onMenuItemActionCollapse(MenuItem item) {
					// Closing search shows the full list again.
					adapter.setFilter(drivers);
					return true;
				}

				@Override
				public boolean onMenuItemActionExpand(MenuItem item) {
					return true;
				}
			});
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void onRefresh() {
		doServerCallCheckInDriver();
	}

	@Override
	public void openDriverVehicleCheckInActivity() {
		try {
			Intent intent = new Intent(fragment.getActivity(), DriverVehicleCheckInActivity.class);
			if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
				intent.putExtra("INTENT_VENDOR_ID", 0);
			} else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
				intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
			} else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
				intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
			}
			fragment.startActivity(intent);
			Objects.requireNonNull(fragment.getActivity()).overridePendingTransition(R.anim.enter, R.anim.exit);
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void openEditEntityActivity(int position, CheckInDriverModel objCheckInDriver) {
		try {
			Intent intent = new Intent(fragment.getActivity(), EditEntityActivity.class);
			Gson gson = new Gson();
			intent.putExtra("INTENT_CHECK_IN_DRIVER", gson.toJson(objCheckInDriver));
			if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
				intent.putExtra("INTENT_VENDOR_ID", 0);
			} else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
				intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
			} else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
				intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
			}
			fragment.startActivityForResult(intent, Constant.RESULT_EDIT_ENTITY);
			Objects.requireNonNull(fragment.getActivity()).overridePendingTransition(R.anim.enter, R.anim.exit);
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public void rxUnSubscribe() {
		try {
			if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
				requestSubscription.unsubscribe();
			}
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

	@Override
	public List<CheckInDriverModel> searchFilter(List<CheckInDriverModel> drivers, String query) {
		List<CheckInDriverModel> filtered = new ArrayList<>();
		try {
			for (CheckInDriverModel driver : drivers) {
				final String name = driver.getDriverName() == null ? "" : driver.getDriverName().toLowerCase();
				final String number = driver.getDriverNumber() == null ? "" : driver.getDriverNumber().toLowerCase();
				final String vcNo = driver.getVehicleNumber().toLowerCase();
				final String imeiNo = String.valueOf(driver.getDeviceId());
				final String driverId = String.valueOf(driver.getDriverId());
				if (name.contains(query.toLowerCase()) || number.contains(query.toLowerCase()) || vcNo.contains(query.toLowerCase()) || imeiNo.contains(query.toLowerCase()) || driverId.contains(query.toLowerCase())) {
					filtered.add(driver);
				}
			}
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
		return filtered;
	}

	@Override
	public void showProgressDialog() {
		try {
			progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		} catch (Exception e) {
			CommonCode.log("CheckInDriverFragmentPr", e);
		}
	}

}
