/*
 * Shows one driver or one vehicle awaiting approval, loads its details and its uploaded documents
 * from the branch server, and lets the user approve or reject it. init reads the item id and type
 * from the launching intent, binds the views and starts the details request. The details response
 * fills the text views and then starts the document request. That response fills two parallel
 * lists: one backs the thumbnail strip, the other the full-screen pager. Each request first shows
 * the shared progress overlay, and its response or error handler hides it again. A successful
 * approve or reject ends in a dialog whose OK button records a result change and closes the
 * activity.
 */
package com.evravex.field.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evravex.field.R;
import com.evravex.field.activity.ApprovalDetailsActivity;
import com.evravex.field.adapter.FullScreenImageAdapter;
import com.evravex.field.adapter.ImageAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.DriverApprovalModel;
import com.evravex.field.model.DriverDetailsModel;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.VehicleApprovalModel;
import com.evravex.field.model.VehicleDetailsModel;
import com.evravex.field.model.VendorMasterModel;
import com.evravex.field.model.ViewDocumentResponseModel;
import com.evravex.field.model.ViewDocumentsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.FullScreenInterface;
import com.evravex.field.utils.ImageUploadRecyclerClickListener;
import com.evravex.field.view.ApprovalDetailsViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the approve and reject buttons and implements the screen's view
 * contract. Every view field stays null until init runs, so no server call, callback or overlay
 * toggle may happen before init.
 */
public class ApprovalDetailsPresenter implements View.OnClickListener, ApprovalDetailsViews {
    /**
     * Tag passed to CommonCode.log by the catch blocks that log their exception.
     */
    private static final String TAG = "ApprovalDetailsPresenter";
    private ApprovalDetailsActivity activity;
    private TextView nameText;
    private TextView secondaryText;
    private TextView vendorNameText;
    private TextView fatherNameText;
    private TextView addressText;
    private TextView dobText;
    private TextView licenseNumberText;
    private TextView licenseValidText;
    private TextView policeVerificationText;
    private TextView medicalValidText;
    /**
     * Holds the INTENT_VIEW_DETAILS_FOR extra. Each method compares it with "INTENT_DRIVER": that
     * exact value selects the driver path, and any other non-null value selects the vehicle path.
     */
    private String detailsType;
    private TextView makeText;
    private TextView modelText;
    private TextView capacityText;
    private TextView engineNumberText;
    private TextView registrationNumberText;
    private TextView insuranceValidText;
    private TextView permitValidText;
    private TextView taxCertificateText;
    private TextView pollutionValidText;
    private TextView stickerNumberText;
    private ReadConfigurationPreference readConfigurationPreference;
    private RelativeLayout detailsRoot;
    private RecyclerView documentRecycler;
    private FrameLayout progressHolder;
    private ImageAdapter imageAdapter;
    private DatabaseHelper databaseHelper;
    private TextView noDocumentText;
    /**
     * Thumbnail entries shown by imageAdapter, appended at the same index as the matching entry in
     * documentResponses.
     */
    private List<ImagesDetails> imagesList;
    /**
     * Copies of the document records, read by the full-screen pager; index n here belongs to
     * thumbnail n in imagesList.
     */
    private List<ViewDocumentResponseModel> documentResponses;
    private LinearLayout documentRecyclerLayout;
    /**
     * Id of the driver or vehicle being reviewed, taken from the intent, or 0 when the extra is
     * absent; every request body sends it.
     */
    private int itemId;
    /**
     * Used only by the success dialog, which writes the result-change flag before finishing the
     * activity.
     */
    private SavePreference savePreference;

    public ApprovalDetailsPresenter(ApprovalDetailsActivity activity) {
        this.activity = activity;
        // The shared database helper supplies the user profile and the combined facility ids that
        // every request body carries.
        databaseHelper = DatabaseHelper.getInstance(activity);
        savePreference = new SavePreference(this.activity);
        readConfigurationPreference = new ReadConfigurationPreference(this.activity);
    }

    /*
    * Fetch vehicle or driver documents
    * */
    @Override
    public void doServerCallGetDocuments() {
        try {
            // Shown before anything else. A response of any status hides it in the lambda below, a
            // transport failure hides it in onJsonResponseError, and the catch here hides it if
            // building the request throws.
            showProgressDialog();
            // The branch URI is read from preferences and applied before the service is created,
            // so each call uses the branch address stored at that moment.
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ViewDocumentsModel viewDocumentsModel = new ViewDocumentsModel();
            // The same detailsType test picks both the id field here and the endpoint below, so a
            // driver id always goes to the driver endpoint and a vehicle id to the vehicle
            // endpoint.
            if (detailsType.equals("INTENT_DRIVER"))
                viewDocumentsModel.setDriverId(itemId);
            else
                viewDocumentsModel.setVehicleId(itemId);
            // The profile's user id is converted to a String because the request model stores it
            // as text.
            viewDocumentsModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            viewDocumentsModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            RxJavaNetworkRequest.performAsyncRequest((detailsType.equals("INTENT_DRIVER"))
                            ? rsi.getDriverDocuments(viewDocumentsModel)
                            : rsi.getVehicleDocuments(viewDocumentsModel),
                    (data) -> {
                        hideProgressDialog();
                        // Only status 200 counts as success. Any other code, for example 500, is
                        // passed to the server error dialog, and both document lists stay as they
                        // were.
                        if (data.code() == 200)
                            onJsonSuccessResponse(data.body());
                        else {
                            FieldAppDialog.serverErrorDialog(activity, data.code());
                        }
                    }, (err) -> {
                        // Reached on a transport or parsing failure rather than an HTTP status; it
                        // hides the overlay and shows the exception dialog.
                        onJsonResponseError((Throwable) err);
                    });
        } catch (Exception e) {
            hideProgressDialog();
            CommonCode.log(TAG, e);
        }
    }

    /*
    * Fetch driver details
    * */
    @Override
    public void doServerCallGetDriverDetails() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            // The branch id is wrapped in an EFmFmClientBranchPO inside a VendorMasterModel. The
            // vehicle details, approve and reject bodies nest it the same way.
            eFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            DriverApprovalModel driverApprovalModel = new DriverApprovalModel();
            driverApprovalModel.setVendorMasterModel(vendorMasterModel);
            driverApprovalModel.setDriverId(itemId);
            driverApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            driverApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            RxJavaNetworkRequest.performAsyncRequest(rsi.getDriverDetails(driverApprovalModel),
                    (data) -> {
                        // The status is read before the overlay is hidden, and the overlay is
                        // hidden for both outcomes.
                        int statusCode = data.code();
                        hideProgressDialog();
                        if (statusCode == 200) {
                            // This handler goes on to request the documents, which shows the
                            // overlay again until that second response arrives.
                            onJsonDriverDetailsResponse(data.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, statusCode);
                        }
                    }, (err) -> {
                        onJsonResponseError((Throwable) err);
                    });
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
    * Get the vehicle details
    * */
    @Override
    public void doServerCallGetVehicleDetails() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            // Same branch nesting as the driver details request, but wrapped in a
            // VehicleApprovalModel keyed by vehicle id.
            eFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            VehicleApprovalModel vehicleApprovalModel = new VehicleApprovalModel();
            vehicleApprovalModel.setVendorMasterModel(vendorMasterModel);
            vehicleApprovalModel.setVehicleId(itemId);
            vehicleApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            vehicleApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            RxJavaNetworkRequest.performAsyncRequest(rsi.getVehicleDetails(vehicleApprovalModel),
                    (data) -> {
                        int statusCode = data.code();
                        hideProgressDialog();
                        if (statusCode == 200) {
                            // This handler starts the document request only when at least one
                            // vehicle record came back.
                            onJsonVehicleDetailsResponse(data.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity, statusCode);
                        }
                    }, (err) -> {
                        onJsonResponseError((Throwable) err);
                    });
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
    * Approve driver/vehicle
    * */
    @Override
    public void doServiceCallApprove() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            // Both models are built, but only the one that matches detailsType is filled and sent;
            // the other is discarded.
            DriverApprovalModel driverApprovalModel = new DriverApprovalModel();
            VehicleApprovalModel vehicleApprovalModel = new VehicleApprovalModel();
            if (detailsType.equals("INTENT_DRIVER")) {
                driverApprovalModel.setVendorMasterModel(vendorMasterModel);
                driverApprovalModel.setDriverId(itemId);
                driverApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
                driverApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
                // Unlike the details requests, the approve body also carries the fixed sender type
                // "FieldApp" and the access type taken from the profile's login user type.
                driverApprovalModel.setSenderType("FieldApp");
                driverApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
                RxJavaNetworkRequest.performAsyncRequest(rsi.driverApprove(driverApprovalModel),
                        (data) -> {
                            int statusCode = data.code();
                            hideProgressDialog();
                            if (statusCode == 200) {
                                // The server's own message becomes the dialog text; dismissing it
                                // with OK closes the screen.
                                showSuccessDialog(data.body().getMessage());
                            } else {
                                // On a non-200 status the activity stays open, so the user can
                                // press the button again.
                                FieldAppDialog.serverErrorDialog(activity, statusCode);
                            }
                        }, (err) -> {
                            onJsonResponseError((Throwable) err);
                        });
            } else {
                // The vehicle branch mirrors the driver branch field by field but posts to the
                // vehicle approve endpoint.
                vehicleApprovalModel.setVendorMasterModel(vendorMasterModel);
                vehicleApprovalModel.setVehicleId(itemId);
                vehicleApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
                vehicleApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
                vehicleApprovalModel.setSenderType("FieldApp");
                vehicleApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
                RxJavaNetworkRequest.performAsyncRequest(rsi.vehicleApprove(vehicleApprovalModel),
                        (data) -> {
                            int statusCode = data.code();
                            hideProgressDialog();
                            if (statusCode == 200) {
                                showSuccessDialog(data.body().getMessage());
                            } else {
                                FieldAppDialog.serverErrorDialog(activity, statusCode);
                            }
                        }, (err) -> {
                            onJsonResponseError((Throwable) err);
                        });
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Reject vehicle/driver
     */
    @Override
    public void doServiceCallReject() {
        try {
            // Reached only after the user confirms the reject dialog. The body is built exactly as
            // in doServiceCallApprove; only the endpoint differs.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(new ReadPreference(activity).getBranchId());
            VendorMasterModel vendorMasterModel = new VendorMasterModel();
            vendorMasterModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            DriverApprovalModel driverApprovalModel = new DriverApprovalModel();
            VehicleApprovalModel vehicleApprovalModel = new VehicleApprovalModel();
            if (detailsType.equals("INTENT_DRIVER")) {
                driverApprovalModel.setVendorMasterModel(vendorMasterModel);
                driverApprovalModel.setDriverId(itemId);
                driverApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
                driverApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
                driverApprovalModel.setSenderType("FieldApp");
                driverApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
                RxJavaNetworkRequest.performAsyncRequest(rsi.driverReject(driverApprovalModel),
                        (data) -> {
                            int statusCode = data.code();
                            hideProgressDialog();
                            if (statusCode == 200) {
                                // A successful reject uses the same success dialog as approve, so
                                // both outcomes set the result-change flag and finish the
                                // activity.
                                showSuccessDialog(data.body().getMessage());
                            } else {
                                FieldAppDialog.serverErrorDialog(activity, statusCode);
                            }
                        }, (err) -> {
                            onJsonResponseError((Throwable) err);
                        });
            } else {
                vehicleApprovalModel.setVendorMasterModel(vendorMasterModel);
                vehicleApprovalModel.setVehicleId(itemId);
                vehicleApprovalModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
                vehicleApprovalModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
                vehicleApprovalModel.setSenderType("FieldApp");
                vehicleApprovalModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
                RxJavaNetworkRequest.performAsyncRequest(rsi.vehicleReject(vehicleApprovalModel),
                        (data) -> {
                            int statusCode = data.code();
                            hideProgressDialog();
                            if (statusCode == 200) {
                                showSuccessDialog(data.body().getMessage());
                            } else {
                                FieldAppDialog.serverErrorDialog(activity, statusCode);
                            }
                        }, (err) -> {
                            onJsonResponseError((Throwable) err);
                        });
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Replaces a null or empty string with "NA" for text fields
     */
    @Override
    public String emptyChecker(String data) {
        // Only null and the empty string become "NA"; a string of spaces such as " " is returned
        // unchanged. For example, a null father name is displayed as NA.
        if (data == null || data.equals(""))
            return "NA";
        return data;
    }

    /*
     * Hide progress dialog
     */
    @Override
    public void hideProgressDialog() {
        // progressHolder is bound in init, so calling this earlier throws a NullPointerException,
        // and nothing here catches it.
        progressHolder.setVisibility(View.GONE);
    }

    /*
     * Initialize view
     */
    @Override
    public void init() {
        try {
            Intent intent = activity.getIntent();
            // A missing extra gives 0, which is then sent to the server as the driver or vehicle
            // id.
            itemId = intent.getIntExtra("INTENT_VIEW_DETAILS_ID", 0);
            // If this extra is missing the value is null, and the equals test below throws. The
            // catch at the end logs it after the views and adapter are set up, but neither details
            // section is shown and no request is sent.
            detailsType = activity.getIntent().getStringExtra("INTENT_VIEW_DETAILS_FOR");
            detailsRoot = activity.findViewById(R.id.lay_details_root);
            LinearLayout driverDetailsRoot = activity.findViewById(R.id.lay_driver_details_root);
            LinearLayout vehicleDetailRoot = activity.findViewById(R.id.lay_vehicle_details_root);
            nameText = activity.findViewById(R.id.details_driver_name);
            secondaryText = activity.findViewById(R.id.details_driver_mobile_number);
            vendorNameText = activity.findViewById(R.id.details_driver_vendor_name);
            noDocumentText = activity.findViewById(R.id.details_no_document);
            documentRecyclerLayout = activity.findViewById(R.id.lay_details_document_recycler);
            documentRecycler = activity.findViewById(R.id.details_document_recycler);
            // The document thumbnails scroll horizontally in a single row.
            documentRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            Button approveBtn = activity.findViewById(R.id.btn_approve);
            Button rejectBtn = activity.findViewById(R.id.btn_reject);
            approveBtn.setOnClickListener(this);
            rejectBtn.setOnClickListener(this);
            // Bound before the detail views are initialised, because their initialisation starts a
            // request that immediately shows this overlay.
            progressHolder = activity.findViewById(R.id.details_progress_holder);
            // Both lists are created before setAdapter, because the adapter is given imagesList
            // and is later notified after items are appended to that same list.
            imagesList = new ArrayList<>();
            documentResponses = new ArrayList<>();
            setAdapter();
            // The driver section is made visible, and the buttons are configured from the driver
            // approve and reject flags in the configuration preferences.
            if (detailsType.equals("INTENT_DRIVER")) {
                driverDetailsRoot.setVisibility(View.VISIBLE);
                CommonCode.configureView(activity, approveBtn, readConfigurationPreference.getApproveDriverFlag());
                CommonCode.configureView(activity, rejectBtn, readConfigurationPreference.getRejectDriverFlag());
                initDriverDetailsViews();
            } else {
                // The vehicle views are bound and their request started, then the vehicle section
                // is shown and the buttons are configured from the vehicle flags.
                initVehicleDetailsViews();
                vehicleDetailRoot.setVisibility(View.VISIBLE);
                CommonCode.configureView(activity, approveBtn, readConfigurationPreference.getApproveVehicleFlag());
                CommonCode.configureView(activity, rejectBtn, readConfigurationPreference.getRejectVehicleFlag());
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Initialize driver details view
     */
    @Override
    public void initDriverDetailsViews() {
        try {
            fatherNameText = activity.findViewById(R.id.details_driver_father_name);
            dobText = activity.findViewById(R.id.details_driver_dob);
            licenseNumberText = activity.findViewById(R.id.details_driver_license_number);
            licenseValidText = activity.findViewById(R.id.details_driver_license_valid_date);
            medicalValidText = activity.findViewById(R.id.details_driver_medical_valid_date);
            policeVerificationText = activity.findViewById(R.id.details_driver_police_verification);
            addressText = activity.findViewById(R.id.details_driver_address);
            // The request starts only after every driver view is bound, because the response
            // handler writes to all of them.
            doServerCallGetDriverDetails();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Initialize vehicle details view
     */
    @Override
    public void initVehicleDetailsViews() {
        try {
            makeText = activity.findViewById(R.id.details_vehicle_make);
            modelText = activity.findViewById(R.id.details_vehicle_model);
            capacityText = activity.findViewById(R.id.details_vehicle_capacity);
            engineNumberText = activity.findViewById(R.id.details_vehicle_engine_number);
            registrationNumberText = activity.findViewById(R.id.details_vehicle_reg_number);
            insuranceValidText = activity.findViewById(R.id.details_vehicle_insurance_valid_date);
            permitValidText = activity.findViewById(R.id.details_vehicle_permit_valid);
            taxCertificateText = activity.findViewById(R.id.details_vehicle_tax_certificate);
            pollutionValidText = activity.findViewById(R.id.details_vehicle_pollution_valid);
            stickerNumberText = activity.findViewById(R.id.details_vehicle_sticker_number);
            // Same ordering as for drivers: all ten vehicle views are bound before the request
            // whose response fills them.
            doServerCallGetVehicleDetails();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * Approve sends its request at once, while reject first asks for confirmation; clicks on any
     * other view id are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_approve:
                doServiceCallApprove();
                break;
            case R.id.btn_reject:
                showDriverRejectAlertDialog();
                break;
        }
    }

    /*
     * Fetch driver details result
     */
    @Override
    public void onJsonDriverDetailsResponse(List<DriverDetailsModel> data) {
        try {
            // Only the first record is displayed. An empty list leaves the texts unchanged, but
            // the section is still expanded and the documents are still requested.
            if (data.size() > 0) {
                nameText.setText(emptyChecker(data.get(0).getName()));
                secondaryText.setText(emptyChecker(data.get(0).getMobileNumber()));
                vendorNameText.setText(emptyChecker(data.get(0).getVendorName()));
                fatherNameText.setText(emptyChecker(data.get(0).getFatherName()));
                addressText.setText(emptyChecker(data.get(0).getAddress()));
                dobText.setText(emptyChecker(data.get(0).getDob()));
                licenseNumberText.setText(emptyChecker(data.get(0).getLicenceNum()));
                licenseValidText.setText(emptyChecker(data.get(0).getLicenceValid()));
                policeVerificationText.setText(emptyChecker(data.get(0).getPoliceVerification()));
                medicalValidText.setText(emptyChecker(data.get(0).getMedicalValid()));
            }
            // The details section is expanded before the documents are fetched, so the text is
            // visible while the second request runs.
            CommonCode.expand(detailsRoot);
            doServerCallGetDocuments();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Server exception
     */
    @Override
    public void onJsonResponseError(Throwable error) {
        try {
            // The overlay is hidden first, so a failed call never leaves the screen blocked behind
            // it.
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity, error);
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Fetch view document result
     */
    @Override
    public void onJsonSuccessResponse(List<ViewDocumentResponseModel> data) {
        try {
            // Entries are appended without clearing either list, so each call adds to whatever
            // earlier calls added.
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // The thumbnail and its record are added in the same iteration, which keeps
                    // position n in both lists pointing at the same document.
                    imagesList.add(new ImagesDetails(data.get(i).getPathName(), data.get(i).getDocumentName(), true));
                    // A new model is filled with seven fields copied from the received record, and
                    // that copy is what the pager later reads.
                    ViewDocumentResponseModel viewDocumentResponseModel = new ViewDocumentResponseModel();
                    viewDocumentResponseModel.setCreationDate(data.get(i).getCreationDate());
                    viewDocumentResponseModel.setDocumentName(data.get(i).getDocumentName());
                    viewDocumentResponseModel.setDriverDocId(data.get(i).getDriverDocId());
                    viewDocumentResponseModel.setPathName(data.get(i).getPathName());
                    viewDocumentResponseModel.setDriverId(data.get(i).getDriverId());
                    viewDocumentResponseModel.setVehicleDocId(data.get(i).getVehicleDocId());
                    viewDocumentResponseModel.setVehicleId(data.get(i).getVehicleId());
                    documentResponses.add(viewDocumentResponseModel);
                }
                // The adapter is notified once, after the whole loop has appended its items.
                imageAdapter.notifyDataSetChanged();
            } else {
                // With no documents, the placeholder text is shown instead; the strip layout below
                // is expanded in both cases.
                noDocumentText.setVisibility(View.VISIBLE);
            }
            CommonCode.expand(documentRecyclerLayout);
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Fetch vehicle details result
     */
    @Override
    public void onJsonVehicleDetailsResponse(List<VehicleDetailsModel> data) {
        try {
            // Each record overwrites the same views, so the last one wins: with two records, the
            // second record's values remain on screen. An empty list expands nothing and requests
            // no documents.
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // The shared header views are reused for vehicles: the name line shows the
                    // vehicle number, the secondary line the vendor name, and the vendor line the
                    // facility name.
                    nameText.setText(emptyChecker(data.get(i).getVehicleNumber()));
                    secondaryText.setText(emptyChecker(data.get(i).getVendorName()));
                    vendorNameText.setText(emptyChecker(data.get(i).getFacilityName()));
                    modelText.setText(emptyChecker(data.get(i).getVehicleModel()));
                    makeText.setText(emptyChecker(data.get(i).getVehicleMake()));
                    // The capacity is converted with String.valueOf before emptyChecker, so the
                    // check is applied to its string form.
                    capacityText.setText(emptyChecker(String.valueOf(data.get(i).getVehicleCapacity())));
                    engineNumberText.setText(emptyChecker(data.get(i).getVehicleEngineNum()));
                    registrationNumberText.setText(emptyChecker(data.get(i).getVehicleRegistrationNum()));
                    insuranceValidText.setText(emptyChecker(data.get(i).getInsuranceValid()));
                    permitValidText.setText(emptyChecker(data.get(i).getPermitValid()));
                    taxCertificateText.setText(emptyChecker(data.get(i).getTaxCertificate()));
                    pollutionValidText.setText(emptyChecker(data.get(i).getPolutionValid()));
                    stickerNumberText.setText(emptyChecker(data.get(i).getStickerNumber()));
                }
                CommonCode.expand(detailsRoot);
                doServerCallGetDocuments();
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /*
     * Set adapter
     */
    @Override
    public void setAdapter() {
        // A tap on a thumbnail opens the full-screen pager at that position; the isClose flag and
        // imagePath supplied by the callback are not used.
        imageAdapter = new ImageAdapter(activity, imagesList, new ImageUploadRecyclerClickListener() {
            @Override
            public void setOnRecyclerClickListener(boolean isClose, int position, String imagePath) {
                showFullScreenImage(position);
            }

            // Spinner events from the adapter are ignored on this screen.
            @Override
            public void setonRecyclerSpinnerInterface(int position, String statusName) {

            }
        }, true);
        // Attached once in init; later loads only mutate imagesList and notify this adapter.
        documentRecycler.setAdapter(imageAdapter);
    }

    /*
     * Show reject alert dialog
     */
    @Override
    public void showDriverRejectAlertDialog() {
        try {
            // "Yes" runs the reject request and "No" does nothing. Any exception thrown while
            // building the dialog is swallowed without being logged.
            FieldAppDialog.showDialog(activity, activity.getString(R.string.driver_reject_alert),
                    activity.getString(R.string.txt_yes), activity.getString(R.string.txt_no),
                    () -> {
                        doServiceCallReject();
                    }, () -> {
                    });

        } catch (Exception e) {

        }
    }

    /*
     * Show progress dialog
     */
    @Override
    public void showProgressDialog() {
        // Makes the overlay frame visible; it stays up until hideProgressDialog is called.
        progressHolder.setVisibility(View.VISIBLE);
    }

    /*
     * Show success dialog
     */
    @Override
    public void showSuccessDialog(String message) {
        try {
            // A single OK button; its callback is the only place this screen finishes itself after
            // a server action.
            FieldAppDialog.showDialog(activity, message, activity.getString(R.string.txt_ok),
                    () -> {
                        // The result-change flag is saved before finish, so it is already stored
                        // by the time the activity closes.
                        savePreference.setResultChange(true);
                        activity.finish();
                    });
        } catch (Exception e) {

        }
    }

    /*
     * Full screen image
     */
    private void showFullScreenImage(int position) {
        // The layout is inflated without a parent and placed in a plain Dialog created for this
        // one viewing.
        View view = activity.getLayoutInflater().inflate(R.layout.activity_full_screen_view, null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        ViewPager imagePager = view.findViewById(R.id.image_view_pager);
        // The pager reads documentResponses rather than imagesList; the two lists are parallel, so
        // the pages follow the same order as the thumbnails.
        FullScreenImageAdapter mAdapter = new FullScreenImageAdapter(activity, documentResponses, new FullScreenInterface() {
            @Override
            public void closeDialog(boolean isClose) {
                // The adapter's close callback dismisses this dialog and ignores the isClose value
                // it receives.
                dialog.dismiss();
            }
        });
        imagePager.setAdapter(mAdapter);
        // The tapped thumbnail's position is used as the page index, which is valid because both
        // lists grow together.
        imagePager.setCurrentItem(position);
        dialog.show();
    }
}
