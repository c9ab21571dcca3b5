/*
 * Loads the document list for a driver, vehicle, escort or supervisor and shows it in a list, with
 * a full-screen pager for single items. initViews reads the document type from the launching
 * intent, sets up the database helper and preferences, then starts the matching server call; every
 * call points Retrofit at the branch URI before creating the service. All four calls share one
 * response handler that copies each returned item into the documents list, which both the list
 * adapter and the full-screen adapter read. setAdapter must have run before a successful response
 * arrives, because the handler notifies imageAdapter after filling the list.
 */
package com.evravex.field.presenter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evravex.field.R;
import com.evravex.field.activity.ViewDocuments;
import com.evravex.field.adapter.FullScreenImageAdapter;
import com.evravex.field.adapter.ViewImageAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.ViewDocumentResponseModel;
import com.evravex.field.model.ViewDocumentsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.ViewDocumentsViews;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ViewDocumentPresenter implements ViewDocumentsViews {


    /**
     * Host activity; every dialog, view lookup and intent read goes through it.
     */
    private ViewDocuments activity;
    /**
     * Created once in the constructor and reused by every request, so show and hide always act on
     * the same dialog.
     */
    private ProgressDialog progressDialog;
    private String driverId;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;
    private ViewImageAdapter imageAdapter;
    /**
     * Shared list handed to ViewImageAdapter and FullScreenImageAdapter; entries are only
     * appended, never cleared, so a second successful load adds to what is already shown.
     */
    private List<ViewDocumentResponseModel> documents;
    private String vehicleId;
    private String escortId;
    private TextView noDocumentAlert;
    private String supervisorId;

    public ViewDocumentPresenter(ViewDocuments activity) {
        this.activity = activity;
        documents = new ArrayList<>();
        // A dialog needs the activity's window token to be shown
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void activityCloseAnimation() {
        try {
            // Android applies an exit animation only when this runs right after finish, which is
            // why onOptionsItemSelected calls it after finish.
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } catch (Exception e) {
        }
    }

    @Override
    public void doServerCallGetDriverDocuments() {
        try {
            // The dialog is made non-cancelable in showProgressDialog, so it stays up until the
            // response, error or catch below hides it.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ViewDocumentsModel model = new ViewDocumentsModel();
            // A null or non-numeric id makes parseInt throw here, before any request is sent; the
            // catch then only hides the progress dialog.
            model.setDriverId(Integer.parseInt(driverId));
            model.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            // Driver and vehicle requests send the combined facility ids, while escort and
            // supervisor requests send a sender type instead.
            model.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            RxJavaNetworkRequest.performAsyncRequest(rsi.getDriverDocuments(model), (Response<List<ViewDocumentResponseModel>> response) -> {
                        hideProgressDialog();
                        // Only 200 counts as success; any other status shows the server error
                        // dialog with that code, and transport failures go to
                        // onJsonErrorSubLiveTracking.
                        if (response.code() == 200) {
                            onJsonSuccessResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity,response.code());
                        }
                    }
                    , this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            hideProgressDialog();
        }
    }


    @Override
    public void doServerCallGetVehicleDocuments() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ViewDocumentsModel model = new ViewDocumentsModel();
            // The vehicle id is taken from the INTENT_DRIVER_ID extra in initViews.
            model.setVehicleId(Integer.parseInt(vehicleId));
            model.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            model.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            RxJavaNetworkRequest.performAsyncRequest(rsi.getVehicleDocuments(model), (Response<List<ViewDocumentResponseModel>> response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            onJsonSuccessResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity,response.code());
                        }
                    }
                    , this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            hideProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void initViews() {
        // Setting up the toolbar first enables the Up button that onOptionsItemSelected handles as
        // android.R.id.home.
        setToolbar("View Documents");
        String type = activity.getIntent().getExtras().getString("INTENT_DOCUMENT_TYPE", null);
        noDocumentAlert = activity.findViewById(R.id.no_document_alert);
        // databaseHelper and readPreference must be assigned before the server call below, since
        // every request reads the branch URI and user profile from them.
        databaseHelper = DatabaseHelper.getInstance(activity);
        readPreference = new ReadPreference(activity);
        // An unmatched type starts no request and leaves the list empty.
        if (type.equalsIgnoreCase("INTENT_DRIVER_DOCUMENT")) {
            driverId = activity.getIntent().getExtras().getString("INTENT_DRIVER_ID", null);
            doServerCallGetDriverDocuments();
        } else if (type.equalsIgnoreCase("INTENT_VEHICLE_DOCUMENT")) {
            vehicleId = activity.getIntent().getExtras().getString("INTENT_DRIVER_ID", null);
            doServerCallGetVehicleDocuments();
        } else if (type.equalsIgnoreCase("INTENT_ESCORT_DOCUMENT")) {
            escortId = activity.getIntent().getExtras().getString("INTENT_ESCORT_ID", null);
            doServerCallGetEscortDocuments();
        } else if (type.equalsIgnoreCase("INTENT_SUPERVISOR_DOCUMENT")) {
            supervisorId = activity.getIntent().getExtras().getString("INTENT_SUPERVISOR_ID", null);
            doServerCallGetSupervisorDocuments();
        }
    }

    @Override
    public void onJsonErrorSubLiveTracking(Throwable error) {
        try {
            hideProgressDialog();
            FieldAppDialog.serverExceptionDialog(activity,error);
        } catch (Exception e) {
        }
    }

    @Override
    public void onJsonSuccessResponse(List<ViewDocumentResponseModel> response) {
        try {
            // An empty list shows the no-documents alert instead; a null body throws here and the
            // empty catch drops it, leaving the list unchanged.
            if (response.size()>0) {
                for (int i = 0; i < response.size(); i++) {
                    ViewDocumentResponseModel obj = new ViewDocumentResponseModel();
                    // Absolute paths are kept as they are; relative ones are joined to the branch
                    // URI with every "/services/" removed, so a URI ending in "/services/" plus
                    // the path "/files/a.pdf" becomes the server root followed by "/files/a.pdf".
                    if(response.get(i).getPathName().startsWith("http")){
                        obj.setPathName(response.get(i).getPathName());
                    }else {
                        obj.setPathName(readPreference.getBranchUri().replace("/services/","") + response.get(i).getPathName());
                    }
                    obj.setCreationDate(response.get(i).getCreationDate());
                    obj.setDocumentName(response.get(i).getDocumentName());
                    documents.add(obj);
                }
                // Notifying after the loop redraws the list once for the whole batch rather than
                // once per item.
                imageAdapter.notifyDataSetChanged();
                noDocumentAlert.setVisibility(View.GONE);
            } else {
                showAlertDialog(activity.getResources().getString(R.string.no_document_available));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    activity.finish();
                    activityCloseAnimation();
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setAdapter(RecyclerView recyclerView) {
        // The adapter wraps the same documents list instance, so items added later by
        // onJsonSuccessResponse appear after notifyDataSetChanged without passing a new list.
        imageAdapter = new ViewImageAdapter(documents, activity);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void setToolbar(String title) {
        Toolbar toolbar = activity.findViewById(R.id.include_add_driver_tool_bar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(title);
        // Enabling the home-as-up button is what makes the toolbar send android.R.id.home to
        // onOptionsItemSelected.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showAlertDialog(String msg) {
        try {
            FieldAppDialog.showDialog(activity, msg, "Ok", () -> {
            });
        } catch (Resources.NotFoundException e) {
        }
    }


    public void showErrorDialog(String msg) {
        // Hides any running progress dialog first so the error is not shown underneath it.
        hideProgressDialog();
        // Single OK button; the empty second label and no-op callbacks make both choices simply
        // close the dialog.
        FieldAppDialog.showDialog(activity, R.drawable.ic_close, "Error",
                msg, activity.getResources().getString(android.R.string.ok), "", () -> {
                }, () -> {

                });
    }

    @Override
    public void showProgressDialog() {
        try {
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Opens a full-screen dialog whose pager reads the same documents list and starts at the
     * tapped position, for example position 2 opens the third item; the adapter's callback closes
     * the dialog.
     */
    public void viewFullImage(int position) {
        View view = activity.getLayoutInflater().inflate(R.layout.activity_full_screen_view, null);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        ViewPager mViewPager = view.findViewById(R.id.image_view_pager);
        FullScreenImageAdapter adapter = new FullScreenImageAdapter(activity, documents, doRemove -> dialog.dismiss()
        );
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        dialog.show();

    }

    private void doServerCallGetEscortDocuments() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ViewDocumentsModel model = new ViewDocumentsModel();
            model.setEscortId(Integer.parseInt(escortId));
            model.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            // Escort and supervisor requests identify the caller with this sender type in place of
            // facility ids.
            model.setSenderType("FieldApp");
            RxJavaNetworkRequest.performAsyncRequest(rsi.getEscortDocuments(model), (Response<List<ViewDocumentResponseModel>> response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            onJsonSuccessResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity,response.code());
                        }
                    }
                    , this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            hideProgressDialog();
        }
    }


    private void doServerCallGetSupervisorDocuments() {
        try {
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface rsi = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            ViewDocumentsModel model =new ViewDocumentsModel();
            model.setSupervisorId(Integer.parseInt(supervisorId));
            model.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
            model.setSenderType("FieldApp");
            RxJavaNetworkRequest.performAsyncRequest(rsi.getSupervisorDocuments(model), (Response<List<ViewDocumentResponseModel>> response) -> {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            onJsonSuccessResponse(response.body());
                        } else {
                            FieldAppDialog.serverErrorDialog(activity,response.code());
                        }
                    }
                    , this::onJsonErrorSubLiveTracking);
        } catch (Exception e) {
            hideProgressDialog();
        }
    }
}
