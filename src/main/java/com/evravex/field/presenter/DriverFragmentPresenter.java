/*
 * Runs a driver list screen: it loads drivers from the branch server for the status chosen in a
 * toolbar spinner, shows them in a RecyclerView, filters them locally from a search box, approves
 * or rejects drivers, and opens the add, upload, view-document and details screens. A load always
 * goes spinner or refresh or resume, then onSpinnerItemClick, which clears the old rows, then
 * doServerCallActiveInActiveDriver, whose success callback copies the rows into driverList and
 * hands them to the adapter. driverList is the unfiltered list that search and search-collapse
 * both read from. initViews must run before any request, because the response and error paths
 * touch the swipe layout and wait message it finds. The menu must be built before refresh, resume,
 * a list response or the success dialog, because they read the spinner that onMenuSpinnerClick
 * creates.
 */
package com.evravex.field.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravex.field.R;
import com.evravex.field.activity.AddDriverActivity;
import com.evravex.field.activity.ApprovalDetailsActivity;
import com.evravex.field.activity.UploadDocuments;
import com.evravex.field.activity.ViewDocuments;
import com.evravex.field.adapter.DriverAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.DriverFragment;
import com.evravex.field.model.DriverApprovalModel;
import com.evravex.field.model.DriverModel;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.VendorMasterModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.DriverRecyclerInterface;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.DriverFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import rx.Subscription;

public class DriverFragmentPresenter implements DriverFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created only in onMenuSpinnerClick, so it stays null until the options menu has been
     * inflated; every reload that reads the selected position depends on that having happened.
     */
    private Spinner stateSpinner;
    private SavePreference savePreference;
    private ReadPreference readPreference;
    private RecyclerView recyclerView;
    private DatabaseHelper databaseHelper;
    private DriverAdapter adapter;
    /**
     * Holds only the latest request; each approve, reject or list call overwrites it, so
     * rxUnSubscribe can cancel only the most recent one.
     */
    private Subscription subscription;
    /**
     * Full list from the last load, appended to by onJsonResponseActiveInActiveDriver and emptied
     * by onSpinnerItemClick; search results are always cut from this list, never from the
     * adapter's current rows.
     */
    private List<DriverModel> driverList;
    /**
     * Serves both as the loading notice and, when the server returns no drivers, as the empty-list
     * message.
     */
    private TextView pleaseWaitMessage;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressDialog progressDialog;
    private DriverFragment fragment;

    /**
     * Driver fragment presenter initialisation
     *
     * @param driverFragment Driver fragment as arguments
     * */
    public DriverFragmentPresenter(DriverFragment driverFragment) {
        fragment = driverFragment;
        driverList = new ArrayList<>();
        // The adapter starts empty and is filled only after a response; its callback sends a row
        // tap to the popup menu and a document button to the upload or view screen.
        adapter = new DriverAdapter(new ArrayList<>(), driverFragment, new DriverRecyclerInterface() {
            @Override
            public void setOnRecyclerInterface(View view, int position, DriverModel driver) {
                showPopUpDialog(view, driver);
            }

            @Override
            public void setOnDocumentNavigation(boolean fromUpload, DriverModel driver) {
                // fromUpload true opens the upload screen; false opens the read-only document
                // view.
                if (fromUpload)
                    navigateToUploadDocument(driver);
                else
                    navigateToViewDocument(driver);
            }
        });
        // Every helper is built from the host activity, so the presenter has to be created while
        // the fragment is attached and getActivity is non-null.
        databaseHelper = DatabaseHelper.getInstance(driverFragment.getActivity());
        progressDialog = new ProgressDialog(driverFragment.getActivity());
        savePreference = new SavePreference(driverFragment.getActivity());
        readPreference = new ReadPreference(driverFragment.getActivity());

    }

    /**
     * Method to driver approval status change
     *
     * @param driverId Driver ID as arguments
     * */
    @Override
    public void approveDriver(int driverId) {
        try {
            // The dialog is shown first and is closed only by the response or error callback, both
            // of which call hideProgressDialog.
            showProgressDialog();
            // The base URL is switched to this branch's URI before the service is created, so the
            // request goes to the branch server stored in preferences.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            // The branch id reaches the server nested two levels deep: branch object inside vendor
            // model inside the approval model.
            EFmFmClientBranchPO  eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());

            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);

            DriverApprovalModel driverApprovalModel = new DriverApprovalModel();
            driverApprovalModel.setVendorMasterModel(vendorMasterModel);
            driverApprovalModel.setDriverId(driverId);
            driverApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            driverApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            driverApprovalModel.setSenderType("FieldApp");
            driverApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // On HTTP 200 the server's message is shown in the success dialog, whose OK button
            // reloads the list; any other code shows the error dialog with that code, and a thrown
            // error goes to onJsonErrorActiveInActiveDriver.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.driverApprove(driverApprovalModel),
                    (Response<DriverApprovalModel> response) -> {
                        int statusCode = response.code();
                        hideProgressDialog();
                        if (statusCode == 200) {
                            DriverApprovalModel model = response.body();
                            showSuccessDialog(model.getMessage());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), statusCode);
                        }
                    },
                    this::onJsonErrorActiveInActiveDriver);

        } catch (Exception e) {
            // Exceptions raised while building the request are only logged; no dialog is shown for
            // them.
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to perform server call to get driver list
     *
     * @param position Driver active in-Active status
     * */
    @Override
    public void doServerCallActiveInActiveDriver(int position) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            DriverModel driverModel = new DriverModel();
            driverModel.setBranchId(readPreference.getBranchId());
            // The vendor id depends on the login type: a supervisor sends the vendor id from the
            // stored profile, escort and transport users send BUNDLE_VENDOR_ID from the fragment
            // arguments, and any other type leaves it unset.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                driverModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                driverModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                driverModel.setVendorId(fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            }
            // The spinner position becomes the server status code, for example position 1 sends
            // "R".
            driverModel.setStatus(searchingStatus(position));
            driverModel.setSenderType("FieldApp");
            driverModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.fieldAppActiveInActiveDriver(driverModel),
                    (Response<List<DriverModel>> response) -> {
                        hideProgressDialog();
                        int statusCode = response.code();
                        // Clears the result-change flag on any HTTP response, success or not, so
                        // onResume will not reload again until the flag is set once more.
                        savePreference.setResultChange(false);
                        if (statusCode == 200) {
                            // Only a 200 reaches the list handler; its body is the raw driver
                            // list.
                            onJsonResponseActiveInActiveDriver(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), statusCode);
                        }
                    },
                    this::onJsonErrorActiveInActiveDriver);

        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Implementation to hide the progress dialog and stop the swipe refresh indicator
     * */
    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
        // Also stops the pull-to-refresh indicator, so this needs initViews to have found
        // swipeRefreshLayout.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Method to initialise views
     *
     * @param view View as arguments
     * */
    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycle_view_driver);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_driver);
        swipeRefreshLayout.setOnRefreshListener(this);
        pleaseWaitMessage = view.findViewById(R.id.tv_driver_msg_please_wait);
        TextView tvVendorName = view.findViewById(R.id.vendor_name);
        // The vendor name row is shown only to transport users; tapping it is handled in onClick,
        // which asks the home screen to fetch the vendor list.
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
            tvVendorName.setVisibility(View.VISIBLE);
            tvVendorName.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
            tvVendorName.setOnClickListener(this);
        }

        FloatingActionButton floatingActionButton = view.findViewById(R.id.floating_action_button_add_driver);
        floatingActionButton.setOnClickListener(this);
        ReadConfigurationPreference readConfigurationPreference = new ReadConfigurationPreference(fragment.getActivity());
        // The button and the stored add-driver flag are handed to CommonCode.configureView, which
        // decides the button's final state.
        CommonCode.configureView(fragment.getActivity(), floatingActionButton, readConfigurationPreference.getAddDriverFlag());
    }

    /**
     * Method to handle navigation to upload document screen
     *
     * @param driver document upload data
     * */
    @Override
    public void navigateToUploadDocument(DriverModel driver) {
        // The driver id travels as a string extra along with the first name and profile picture,
        // and the fixed title and document type tell the upload screen it is handling driver
        // documents.
        Intent viewIntent = new Intent(fragment.getActivity(), UploadDocuments.class);
        viewIntent.putExtra("title_name", "Add Driver Documents");
        viewIntent.putExtra("document_type", "UPLOAD_DRIVER_DOCUMENTS");
        viewIntent.putExtra("driver_name", driver.getDriverFirstName());
        viewIntent.putExtra("driver_id", String.valueOf(driver.getDriverId()));
        viewIntent.putExtra("profile_image", driver.getProfilePic());
        fragment.startActivity(viewIntent);
        fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Method to handle navigation to view document screen
     *
     * @param driver document upload data
     * */
    @Override
    public void navigateToViewDocument(DriverModel driver) {
        // Only the driver id, as a string, and a fixed driver document type are passed; the view
        // screen looks up the rest itself.
        Intent viewIntent = new Intent(fragment.getActivity(), ViewDocuments.class);
        viewIntent.putExtra("INTENT_DRIVER_ID", String.valueOf(driver.getDriverId()));
        viewIntent.putExtra("INTENT_DOCUMENT_TYPE", "INTENT_DRIVER_DOCUMENT");
        fragment.startActivity(viewIntent);
        fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Method to attach the driver adapter to the list view
     * */
    @Override
    public void onActivityCreatedDriverFragment() {
        try {
            // The adapter is attached here, after initViews has set the layout manager, so
            // recyclerView must already be assigned.
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    @Override
    public void onClick(View view) {
        // The vendor-name branch casts the host to HomeActivity, so it only works when the
        // fragment sits in that activity; requireNonNull throws if the fragment is detached.
        if (view.getId() == R.id.floating_action_button_add_driver) {
            openAddNewActivity();
        } else if (view.getId() == R.id.vendor_name) {
            ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).doServerCallGetVendorList(1);
        }
    }

    /**
     * Implementation to handle server call error
     *
     * @param throwable while performing server call error handler
     * */
    @Override
    public void onJsonErrorActiveInActiveDriver(Throwable throwable) {
        try {
            // Closing the dialog first keeps the non-cancelable progress dialog from staying on
            // screen behind the exception dialog.
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(fragment.getActivity(), throwable);
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Implementation to handle server success call response and process the data
     *
     * @param response driver list from server response
     * */
    @Override
    public void onJsonResponseActiveInActiveDriver(List<DriverModel> response) {
        try {
            // With an empty list the wait message stays visible and is changed to the no-driver
            // text instead of being hidden.
            if (response.size() > 0) {
                pleaseWaitMessage.setVisibility(View.GONE);
                DriverModel driverModel;
                for (int i = 0; i < response.size(); i++) {
                    // Only id, first name, mobile number and profile picture are copied into fresh
                    // models; any other field in the response is dropped.
                    driverModel = new DriverModel();
                    driverModel.setDriverId(response.get(i).getDriverId());
                    driverModel.setDriverFirstName(response.get(i).getDriverFirstName());
                    driverModel.setMobileNumber(response.get(i).getMobileNumber());
                    driverModel.setProfilePic(response.get(i).getProfilePic());
                    // Rows are appended, which relies on onSpinnerItemClick having cleared
                    // driverList before the request.
                    driverList.add(driverModel);
                }
                // The adapter gets the whole list plus the status for the spinner's current
                // position, for example position 0 passes "a".
                adapter.addApplications(driverList, searchingStatus(stateSpinner.getSelectedItemPosition()));
            } else {
                pleaseWaitMessage.setText(fragment.getString(R.string.msg_no_driver));
            }
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Driver menu options and view initialise lifecycle
     *
     * @param menu Menu as argument
     * @param inflater Inflater as argument
     * */
    @Override
    public void onMenuItemClick(Menu menu, MenuInflater inflater) {
        try {
            // The spinner is set up right after inflation so stateSpinner exists before any search
            // or reload uses it.
            inflater.inflate(R.menu.menu_driver, menu);
            onMenuSpinnerClick(menu);
            MenuItem item = menu.findItem(R.id.app_bar_driver_search);
            SearchView sv = (SearchView) MenuItemCompat.getActionView(item);
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView's default;
                    // filtering already happens on every keystroke.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change filters the full driverList, not the previous result, so
                    // deleting characters widens the result again.
                    List<DriverModel> filterList = searchFilter(driverList, newText);
                    adapter.setFilter(filterList);
                    return true;
                }
            });

            MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    // Returning true lets the search field expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    // Collapsing the search restores the full unfiltered list in the adapter.
                    adapter.setFilter(driverList);
                    return true;
                }
            });
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to handle driver list view menu spinner click state
     *
     * @param menu Menu as argument
     * */
    @Override
    public void onMenuSpinnerClick(Menu menu) {
        try {
            stateSpinner = (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.menu_spinner_driver));
            // The spinner entries come from a string-array resource; their order must match the
            // position mapping in searchingStatus.
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(fragment.getActivity(), R.array.array_driver_vehicle_state, android.R.layout.simple_spinner_item);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stateSpinner.setAdapter(spinnerAdapter);
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Every selection triggers a fresh server load for that position.
                    onSpinnerItemClick(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Implementation for swipe refresh view
     * */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the current status through the same path as a spinner change.
        onSpinnerItemClick(stateSpinner.getSelectedItemPosition());
    }

    /**
     * Method to handle resume lifecycle
     * */
    public void onResume() {
        try {
            // A reload happens only when the result-change flag is set; the list response clears
            // it again.
            if (readPreference.isResultChange())
                onSpinnerItemClick(stateSpinner.getSelectedItemPosition());
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to clear the list and reload drivers for the selected spinner position
     *
     * @param position Spinner selected items position
     * */
    @Override
    public void onSpinnerItemClick(int position) {
        try {
            // Both the local list and the adapter are emptied first, because the response handler
            // appends rather than replaces.
            driverList.clear();
            adapter.clearApplications();
            pleaseWaitMessage.setVisibility(View.VISIBLE);
            // The progress dialog and request are started by the server call; this method only
            // resets the screen.
            doServerCallActiveInActiveDriver(position);
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to navigate add driver screen
     * */
    @Override
    public void openAddNewActivity() {
        try {
            Intent intent = new Intent(fragment.getActivity(), AddDriverActivity.class);
            // A supervisor passes vendor id 0, escort and transport users pass BUNDLE_VENDOR_ID
            // from the fragment arguments, and any other login type passes no vendor extra.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                intent.putExtra("INTENT_VENDOR_ID", 0);
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                intent.putExtra("INTENT_VENDOR_ID", fragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            }
            fragment.startActivity(intent);
            // The enter/exit animation is applied after startActivity, as with the document
            // screens.
            fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to reject driver account status
     *
     * @param driverId Driver ID as arguments
     * */
    @Override
    public void rejectDriver(int driverId) {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            EFmFmClientBranchPO  eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());

            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);

            DriverApprovalModel driverApprovalModel = new DriverApprovalModel();
            driverApprovalModel.setVendorMasterModel(vendorMasterModel);
            driverApprovalModel.setDriverId(driverId);
            driverApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            driverApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            driverApprovalModel.setSenderType("FieldApp");
            driverApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            // Same request body and handling as approveDriver, but posted to the reject endpoint;
            // it shares the same error handler.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitService.driverReject(driverApprovalModel),
                    (Response<DriverApprovalModel> response) -> {
                        int statusCode = response.code();
                        hideProgressDialog();
                        if (statusCode == 200) {
                            DriverApprovalModel model = response.body();
                            showSuccessDialog(model.getMessage());
                        } else {
                            FieldAppDialog.serverErrorDialog(fragment.getActivity(), statusCode);
                        }
                    },
                    this::onJsonErrorActiveInActiveDriver);

        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Implementation for rx java unsubscribing process
     * */
    @Override
    public void rxUnSubscribe() {
        try {
            // Checking isUnsubscribed avoids calling unsubscribe twice on a finished or cancelled
            // request.
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to search result from list
     *
     * @param driverList Driver list as arguments
     * @param text search text as arguments
     * @return List Drivers whose id, name or mobile number contain the text
     * */
    @Override
    public List<DriverModel> searchFilter(List<DriverModel> driverList, String text) {
        // A driver matches when its id, name or mobile number contains the text, ignoring case;
        // empty text matches every driver, and text "98" would match id 1298 or a mobile number
        // containing 98.
        List<DriverModel> driverListFilter = new ArrayList<>();
        try {
            for (DriverModel driver : driverList) {
                String idString = String.valueOf(driver.getDriverId());
                // A null name or mobile number is treated as empty, so only the other fields can
                // match a non-empty query.
                String nameString = driver.getDriverFirstName() == null ? "" : driver.getDriverFirstName().toLowerCase();
                String mobileNumber = driver.getMobileNumber() == null ? "" : driver.getMobileNumber().toLowerCase();
                if (idString.contains(text.toLowerCase()) || nameString.contains(text.toLowerCase()) || mobileNumber.contains(text.toLowerCase())) {
                    driverListFilter.add(driver);
                }
            }
        } catch (Exception e) {
            // If an exception occurs mid-loop, it is logged and the drivers matched so far are
            // returned.
            CommonCode.log("DriverFragmentPresenter", e);
        }
        return driverListFilter;
    }

    /**
     * Driver reject confirmation dialog
     *
     * @param driverId Driver Id as arguments
     * */
    @Override
    public void showDriverRejectAlertDialog(int driverId) {
        try {
            // Yes runs rejectDriver for this id; No does nothing.
            FieldAppDialog.showDialog(fragment.getActivity(),
                    fragment.getString(R.string.driver_reject_alert), fragment.getString(R.string.txt_yes), fragment.getString(R.string.txt_no),
                    () -> rejectDriver(driverId), () -> {});
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Driver upload option dialog
     *
     * @param driver Driver details for documents upload
     * */
    @Override
    public void showPopUpDialog(View v, DriverModel driver) {
        // The popup is anchored to the tapped row view.
        PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), v);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.upload_image)
                navigateToUploadDocument(driver);
            else if (item.getItemId() == R.id.view_document) {
                navigateToViewDocument(driver);
            }
            // Every item click is reported as consumed, including items that match neither id.
            return true;
        });
        popupMenu.show();
    }

    /**
     * Implementation to show progress bar view
     * */
    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
            // The dialog cannot be dismissed by touch or back, so only hideProgressDialog closes
            // it while a request is pending.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Success dialog after approve/reject, reloads the list on confirmation
     *
     * @param message Success message from server
     * */
    @Override
    public void showSuccessDialog(String message) {
        try {
            // Pressing OK reloads the list for the current spinner status, so the approved or
            // rejected driver shows under its new status.
            FieldAppDialog.showDialog(fragment.getActivity(),
                    message, fragment.getString(R.string.txt_ok),
                    () -> onSpinnerItemClick(stateSpinner.getSelectedItemPosition()));
        } catch (Exception e) {
            CommonCode.log("DriverFragmentPresenter", e);
        }
    }

    /**
     * Method to handle navigation to driver view details
     *
     * @param imageUrl Profile image from server
     * @param driverId Driver id
     * */
    public void viewDriverDetails(String imageUrl, int driverId) {
        // Unlike the other screens, the driver id goes as an int extra and no transition animation
        // is applied.
        Intent intent = new Intent(fragment.getActivity(), ApprovalDetailsActivity.class);
        intent.putExtra("INTENT_VIEW_DETAILS_FOR", "INTENT_DRIVER");
        intent.putExtra("INTENT_VIEW_DETAILS_ID", driverId);
        intent.putExtra("INTENT_PROFILE_IMG", imageUrl);
        fragment.startActivity(intent);
    }

    /**
     * Driver status code for the selected spinner position
     *
     * @param position menu spinner position
     * @return String status code sent to the server
     * */
    @Override
    public String searchingStatus(int position) {
        String status;
        // Position 0 maps to "a", 1 to "R", and any other value, including 2 or a negative
        // position, falls through to "p".
        if (position == 0) {
            status = "a";
        } else if (position == 1) {
            status = "R";
        } else {
            status = "p";
        }
        return status;
    }
}
