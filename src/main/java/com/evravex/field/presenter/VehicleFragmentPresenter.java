/*
 * Drives a vehicle-list screen: it fetches vehicles for the state picked in a menu spinner, shows
 * them in a RecyclerView with a text search filter, and sends approve or reject requests for a
 * vehicle. The fragment must call initViews first, then onActivityCreatedVehicleFragment, then
 * onMenuVehicleSearchClick, because later methods read the preferences, views and spinner these
 * calls set up. Each reload goes through onSpinnerItemClick, which clears the list and adapter and
 * calls doServerCallActiveInActiveVehicle. That request's success handler copies the response into
 * vehicleList and hands it to the adapter. Approve and reject show a success dialog whose OK
 * button starts the same reload, and the last request's subscription is kept so rxUnSubscribe can
 * cancel it.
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
import com.evravex.field.activity.AddVehicleActivity;
import com.evravex.field.activity.ApprovalDetailsActivity;
import com.evravex.field.activity.UploadDocuments;
import com.evravex.field.activity.ViewDocuments;
import com.evravex.field.adapter.VehicleAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.VehicleFragment;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.VehicleApprovalModel;
import com.evravex.field.model.VehicleModel;
import com.evravex.field.model.VendorMasterModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.VehicleRecyclerInterface;
import com.evravex.field.view.VehicleFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import rx.Subscription;

public class VehicleFragmentPresenter implements VehicleFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    //vars
    private Subscription requestSubscription;
    private VehicleFragment vehicleFragment;
    private SwipeRefreshLayout swipeRefreshLayout;
    private VehicleAdapter vehicleAdapter;
    private RecyclerView vehicleRecyclerView;
    /**
     * Unfiltered vehicles from the latest response; the search filter reads from it and collapsing
     * the search view restores it to the adapter.
     */
    private List<VehicleModel> vehicleList;

    private ReadPreference readPreference;
    private SavePreference savePreference;
    private ProgressDialog progressDialog;
    /**
     * Assigned in onMenuSpinnerClick, and its selected position picks the status sent in every
     * reload, including refresh, resume and the success-dialog OK.
     */
    private Spinner vehicleStateSpinner;
    private TextView waitMessageView;

    private DatabaseHelper databaseHelper;

    /**
     * Builds the adapter with an empty list; it is not attached to the RecyclerView until
     * onActivityCreatedVehicleFragment runs.
     */
    public VehicleFragmentPresenter(VehicleFragment vehicleFragment) {
        this.vehicleFragment = vehicleFragment;
        vehicleList = new ArrayList<>();
        databaseHelper = DatabaseHelper.getInstance(vehicleFragment.getActivity());
        progressDialog = new ProgressDialog(vehicleFragment.getActivity());
        vehicleAdapter = new VehicleAdapter(new ArrayList<>(), vehicleFragment, new VehicleRecyclerInterface() {
            @Override
            public void setOnRecyclerInterface(View v, int position, VehicleModel vehicleModel) {
                // A row tap opens a popup menu anchored on the tapped view, which offers upload or
                // view of that vehicle's documents.
                showPopUpDialog(v, vehicleModel);
            }

            @Override
            public void setOnDocumentNavigation(boolean isNavigate, VehicleModel vehicleModel) {

                // The adapter's boolean picks the screen: true opens the upload screen, false
                // opens the document viewer.
                if (isNavigate) {
                    //upload document
                    navigateToUploadDocument(vehicleModel);
                } else {
                    //navigate to view document
                    navigateToViewDocument(vehicleModel);
                }
            }
        });
    }

    /**
     * Sends an approval for one vehicle id with no confirmation step; the reject path, by
     * contrast, is reached through showVehicleRejectAlertDialog.
     */
    @Override
    public void approveVehicle(int vehicleId) {

        try {
            // Shown before the request and hidden in both the success and the error callback, so
            // it stays up until the server answers.
            showProgressDialog();

            //change base url
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            // Switches the API base URL to the branch URI, then creates the service, the same
            // order every request method here uses.
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            //EFmFmClientBranchPO type
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            // The branch id is nested three levels deep: EFmFmClientBranchPO inside
            // VendorMasterModel inside VehicleApprovalModel.
            eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());

            //VendorMasterModel type
            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);

            //VehicleApprovalModel type
            VehicleApprovalModel vehicleApprovalModel = new VehicleApprovalModel();
            vehicleApprovalModel.setVendorMasterModel(vendorMasterModel);
            vehicleApprovalModel.setVehicleId(vehicleId);
            // The user id is read from the stored profile and sent as a string, along with the
            // combined facility ids and the login user type.
            vehicleApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vehicleApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vehicleApprovalModel.setSenderType("FieldApp");
            vehicleApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            requestSubscription = RxJavaNetworkRequest.performAsyncRequest(rsi.vehicleApprove(vehicleApprovalModel),
                    (Response<VehicleApprovalModel> resultResponse) -> {
                        int responseCode = resultResponse.code();

                        hideProgressDialog();

                        if (responseCode == 200) {
                            // Only a 200 reads the body message; any other code shows the server
                            // error dialog with that code, and the list is left unchanged.
                            showSuccessDialog(resultResponse.body().getMessage());
                        } else {
                            FieldAppDialog.serverErrorDialog(vehicleFragment.getActivity(), responseCode);
                        }
                    }, (Throwable e) ->
                            onJsonErrorActiveInActiveVehicle(e)
            );
        } catch (Exception e) {
            // Setup failures, such as readPreference still being null before initViews, are only
            // logged, and the progress dialog shown above stays open.
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    /**
     * Loads vehicles for the spinner position given; callers reach it through onSpinnerItemClick,
     * which clears the list first so results do not pile up.
     */
    @Override
    public void doServerCallActiveInActiveVehicle(int position) {
        try {
            showProgressDialog();

            //change base url
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());

            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            VehicleModel vehicleModel = new VehicleModel();
            vehicleModel.setBranchId(readPreference.getBranchId());

            // Transport users list the vendor passed in the fragment arguments under
            // BUNDLE_VENDOR_ID, while every other user type uses the vendor id from their own
            // profile.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                vehicleModel.setVendorId(vehicleFragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else {
                vehicleModel.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
            }

            // The position is turned into a status letter, so position 1 sends "R".
            vehicleModel.setStatus(searchingStatus(position));
            vehicleModel.setSenderType("FieldApp");
            vehicleModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            requestSubscription = RxJavaNetworkRequest.performAsyncRequest(rsi.fieldAppActiveInActiveVehicle(vehicleModel),
                    (Response<List<VehicleModel>> resultResponse) -> {
                        hideProgressDialog();

                        int responseCode = resultResponse.code();
                        // Clears the result-change preference once any response arrives, even a
                        // non-200 one, so onResume does not start another reload for the same
                        // change.
                        savePreference.setResultChange(false);

                        if (responseCode == 200) {
                            onJsonResponseActiveInActiveVehicle(resultResponse.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(vehicleFragment.getActivity(), responseCode);

                        }
                    }, (Throwable e) ->
                            onJsonErrorActiveInActiveVehicle(e)
            );
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    /**
     * Clears both the modal dialog and the swipe-refresh spinner, because a load may have started
     * from either one.
     */
    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
        // Needs initViews to have run, since swipeRefreshLayout is only assigned there.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initViews(View view) {

        vehicleRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view_vehicle);
        vehicleRecyclerView.setLayoutManager(new LinearLayoutManager(vehicleFragment.getActivity()));

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_vehicle);
        waitMessageView = (TextView) view.findViewById(R.id.tv_vehicle_msg_please_wait);
        // Pull-to-refresh goes to onRefresh, which reloads whatever state the spinner currently
        // shows.
        swipeRefreshLayout.setOnRefreshListener(this);

        //vendor name view
        TextView vendorNameView = (TextView) view.findViewById(R.id.vendor_name);

        // The vendor name is shown and clickable only for transport users; for other types it
        // keeps its layout visibility.
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
            vendorNameView.setVisibility(View.VISIBLE);
            vendorNameView.setText(vehicleFragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
            vendorNameView.setOnClickListener(this);
        }

        // Both preference helpers are created here, so every server call and onResume depend on
        // initViews having run first.
        savePreference = new SavePreference(vehicleFragment.getActivity());
        readPreference = new ReadPreference(vehicleFragment.getActivity());

        FloatingActionButton addVehicleFab = (FloatingActionButton) view.findViewById(R.id.floating_action_button_add_vehicle);
        addVehicleFab.setOnClickListener(this);
        // Whether the add button is usable depends on the add-vehicle flag from the configuration
        // preferences, applied by CommonCode.configureView.
        CommonCode.configureView(vehicleFragment.getActivity(), addVehicleFab, new ReadConfigurationPreference(vehicleFragment.getActivity()).getAddVehicleFlag());
    }

    @Override
    public void navigateToUploadDocument(VehicleModel vehicleModel) {
        Intent uploadDocumentIntent = new Intent(vehicleFragment.getActivity(), UploadDocuments.class);
        uploadDocumentIntent.putExtra("title_name", "Add Vehicle Documents");
        uploadDocumentIntent.putExtra("document_type", "UPLOAD_VEHICLES_DOCUMENTS");
        uploadDocumentIntent.putExtra("vehicle_number", vehicleModel.getVehicleNumber());
        // The vehicle id is sent as a string under "vehicle_id", with the vehicle number and the
        // upload document type.
        uploadDocumentIntent.putExtra("vehicle_id", String.valueOf(vehicleModel.getVehicleId()));
        vehicleFragment.startActivity(uploadDocumentIntent);
        vehicleFragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void navigateToViewDocument(VehicleModel vehicleModel) {
        Intent viewDocumentIntent = new Intent(vehicleFragment.getActivity(), ViewDocuments.class);
        // The vehicle id goes under the key INTENT_DRIVER_ID as a string; the document type extra
        // tells the viewer to show vehicle documents.
        viewDocumentIntent.putExtra("INTENT_DRIVER_ID", String.valueOf(vehicleModel.getVehicleId()));
        viewDocumentIntent.putExtra("INTENT_DOCUMENT_TYPE", "INTENT_VEHICLE_DOCUMENT");
        vehicleFragment.startActivity(viewDocumentIntent);
        vehicleFragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onActivityCreatedVehicleFragment() {
        // Attaches the adapter built in the constructor; it must follow initViews, which assigns
        // vehicleRecyclerView.
        vehicleRecyclerView.setAdapter(vehicleAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.floating_action_button_add_vehicle) {
            openAddVehicleActivity();
        } else if (view.getId() == R.id.vendor_name) {
            // Tapping the vendor name asks the hosting HomeActivity to fetch the vendor list with
            // argument 2; the cast assumes the fragment sits in a HomeActivity.
            HomeActivity homeActivity = (HomeActivity) Objects.requireNonNull(vehicleFragment.getActivity());
            homeActivity.doServerCallGetVendorList(2);
        }
    }

    @Override
    public void onJsonErrorActiveInActiveVehicle(Throwable e) {
        try {
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(vehicleFragment.getActivity(), e);
        } catch (Exception e1) {
            CommonCode.log("VehicleFragmentPresente", e1);
        }
    }

    @Override
    public void onJsonResponseActiveInActiveVehicle(List<VehicleModel> vehicleModelList) {

        try {
            // An empty response keeps the wait message visible but changes its text to the
            // no-vehicle message; a non-empty one hides it.
            if (vehicleModelList.size() > 0) {
                waitMessageView.setVisibility(View.GONE);

                for (int i = 0; i < vehicleModelList.size(); i++) {

                    VehicleModel vehicleObject = new VehicleModel();
                    vehicleObject.setVehicleId(vehicleModelList.get(i).getVehicleId());
                    vehicleObject.setVehicleNumber(vehicleModelList.get(i).getVehicleNumber());
                    vehicleObject.setVehicleModel(vehicleModelList.get(i).getVehicleModel());

                    vehicleList.add(vehicleObject);
                }
                // The adapter also gets the status letter for the current spinner position,
                // re-read here and not passed along from the request.
                vehicleAdapter.addApplications(vehicleList, searchingStatus(vehicleStateSpinner.getSelectedItemPosition()));
            } else {
                waitMessageView.setText(vehicleFragment.getString(R.string.msg_no_vehicle));
            }
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void onMenuSpinnerClick(Menu menu) {

        try {
            MenuItem menuSpinnerItem = menu.findItem(R.id.menu_spinner_vehicle);
            // The spinner is the action view of a menu item, so this only works once menu_vehicle
            // has been inflated into the menu.
            vehicleStateSpinner = (Spinner) MenuItemCompat.getActionView(menuSpinnerItem);

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(vehicleFragment.getActivity(),
                    R.array.array_driver_vehicle_state, android.R.layout.simple_spinner_item);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            vehicleStateSpinner.setAdapter(adapter);
            vehicleStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every selection, including picking the same state again if the spinner
                    // reports it, clears the list and refetches.
                    onSpinnerItemClick(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void onMenuVehicleSearchClick(Menu menu, MenuInflater inflater) {

        try {
            // Inflation must come before onMenuSpinnerClick and the search lookup, since both find
            // their items in this menu.
            inflater.inflate(R.menu.menu_vehicle, menu);
            onMenuSpinnerClick(menu);

            //search view
            MenuItem searchItem = menu.findItem(R.id.menu_vehicle_search);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // happens as the text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // Filters the full vehicleList, not the adapter's current rows, so deleting
                    // characters widens the results again.
                    List<VehicleModel> filteredModelList = searchFilter(vehicleList, newText);
                    vehicleAdapter.setFilter(filteredModelList);
                    return true;
                }
            });

            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search view hands the full unfiltered list back to the
                    // adapter.
                    vehicleAdapter.setFilter(vehicleList);
                    return true;
                }
            });


        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the spinner's current position, so a swipe refreshes the state already on screen.
        onSpinnerItemClick(vehicleStateSpinner.getSelectedItemPosition());
    }

    /**
     * Reloads only when the result-change preference is set; before the menu has created the
     * spinner, the call fails and the exception is printed.
     */
    public void onResume() {
        try {
            if (readPreference.isResultChange()) {
                onSpinnerItemClick(vehicleStateSpinner.getSelectedItemPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSpinnerItemClick(int position) {
        try {
            // Clearing both the list and the adapter first means the next response replaces the
            // old rows rather than adding to them.
            vehicleList.clear();
            vehicleAdapter.clearApplications();

            // Shows the wait message again while the request runs; the success handler hides it
            // once vehicles arrive.
            waitMessageView.setVisibility(View.VISIBLE);
            doServerCallActiveInActiveVehicle(position);
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void openAddVehicleActivity() {

        try {
            Intent addVehicleIntent = new Intent(vehicleFragment.getActivity(), AddVehicleActivity.class);

            // Supervisors send vendor id 0, escort and transport users send the argument vendor
            // id, and any other type sends no vendor extra.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                addVehicleIntent.putExtra("INTENT_VENDOR_ID", 0);
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort")) {
                addVehicleIntent.putExtra("INTENT_VENDOR_ID", vehicleFragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                addVehicleIntent.putExtra("INTENT_VENDOR_ID", vehicleFragment.getArguments().getInt("BUNDLE_VENDOR_ID"));
            }
            // Started for result with RESULT_ADD_VEHICLE, so the fragment can react when the add
            // screen returns.
            vehicleFragment.startActivityForResult(addVehicleIntent, Constant.RESULT_ADD_VEHICLE);
            vehicleFragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    /**
     * Builds the same nested request as approveVehicle and only changes the endpoint to
     * vehicleReject.
     */
    @Override
    public void rejectVehicle(int vehicleId) {

        try {
            showProgressDialog();

            //change base url
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            //EFmFmClientBranchPO type
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());

            //VendorMasterModel type
            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);

            //VehicleApprovalModel type
            VehicleApprovalModel vehicleApprovalModel = new VehicleApprovalModel();
            vehicleApprovalModel.setVendorMasterModel(vendorMasterModel);
            vehicleApprovalModel.setVehicleId(vehicleId);
            vehicleApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            vehicleApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vehicleApprovalModel.setSenderType("FieldApp");
            vehicleApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

            requestSubscription = RxJavaNetworkRequest.performAsyncRequest(rsi.vehicleReject(vehicleApprovalModel),
                    (Response<VehicleApprovalModel> resultResponse) -> {
                        int responseCode = resultResponse.code();

                        hideProgressDialog();

                        if (responseCode == 200) {
                            showSuccessDialog(resultResponse.body().getMessage());
                        } else {
                            FieldAppDialog.serverErrorDialog(vehicleFragment.getActivity(), responseCode);
                        }
                    }, (Throwable e) ->
                            onJsonErrorActiveInActiveVehicle(e)
            );
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void rxUnSubscribe() {
        try {
            // Unsubscribes only when a request exists and is still active, so calling this twice
            // or before any request does nothing.
            if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
                requestSubscription.unsubscribe();
            }
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public List<VehicleModel> searchFilter(List<VehicleModel> list, String newText) {

        // Returned even if an item throws partway through, so the result then holds only the
        // matches found before the exception.
        List<VehicleModel> filteredModelList = new ArrayList<>();

        try {
            for (VehicleModel itemFromAdapter : list) {
                String vehicleNumber = itemFromAdapter.getVehicleNumber().toLowerCase();
                String vehicleModeName = itemFromAdapter.getVehicleModel().toLowerCase();
                // A case-insensitive substring match on either the number or the model; for
                // example "ka" matches the number "KA01AB". Empty text matches every item because
                // every string contains "".
                if (vehicleNumber.contains(newText.toLowerCase()) || vehicleModeName.contains(newText.toLowerCase())) {
                    filteredModelList.add(itemFromAdapter);
                }
            }
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }

        return filteredModelList;
    }

    @Override
    public void showPopUpDialog(View v, VehicleModel vehicleModel) {

        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(vehicleFragment.getActivity(), v);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(item -> {

            // Item ids not matched here are ignored, but the click still reports as handled.
            if (item.getItemId() == R.id.upload_image) {
                //start upload document activity
                navigateToUploadDocument(vehicleModel);
            } else if (item.getItemId() == R.id.view_document) {
                //navigate to view document
                navigateToViewDocument(vehicleModel);
            }
            return true;
        });
        popup.show();
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(vehicleFragment.getString(R.string.msg_please_wait));
            // The dialog cannot be dismissed by back or by touching outside; only
            // hideProgressDialog closes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void showSuccessDialog(String resultMessage) {
        try {
            // Pressing OK reloads the state now selected in the spinner, so an approved or
            // rejected vehicle's new status shows in the list.
            FieldAppDialog.showDialog(vehicleFragment.getActivity(), resultMessage, vehicleFragment.getString(R.string.txt_ok),
                    () -> onSpinnerItemClick(vehicleStateSpinner.getSelectedItemPosition()));
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    @Override
    public void showVehicleRejectAlertDialog(int vehicleId) {

        try {
            // Yes sends the reject request for this id; No runs an empty action and just closes
            // the dialog.
            FieldAppDialog.showDialog(vehicleFragment.getActivity(), vehicleFragment.getString(R.string.vehicle_reject_alert),
                    vehicleFragment.getString(R.string.txt_yes), vehicleFragment.getString(R.string.txt_no),
                    () -> rejectVehicle(vehicleId), () -> {
                    });
        } catch (Exception e) {
            CommonCode.log("VehicleFragmentPresente", e);
        }
    }

    /**
     * Opens the approval details screen for a vehicle, passing a fixed type tag, the vehicle id as
     * an int and the profile image string.
     */
    public void viewVehicleDetails(String profileImage, int vehicleId) {
        Intent vehicleApplication = new Intent(vehicleFragment.getActivity(), ApprovalDetailsActivity.class);
        vehicleApplication.putExtra("INTENT_VIEW_DETAILS_FOR", "INTENT_VEHICLE");
        vehicleApplication.putExtra("INTENT_VIEW_DETAILS_ID", vehicleId);
        vehicleApplication.putExtra("INTENT_PROFILE_IMG", profileImage);
        vehicleFragment.startActivity(vehicleApplication);
    }

    @Override
    public String searchingStatus(int position) {
        // Maps spinner positions to status letters: 0 gives "a", 1 gives "R", and any other value,
        // such as 2 or the -1 of an empty spinner, gives "p".
        if (position == 0) {
            return "a";
        } else if (position == 1) {
            return "R";
        } else {
            return "p";
        }
    }
}
