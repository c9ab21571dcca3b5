/*
 * Shows the supervisors of one vendor, whose id and name come from the fragment arguments.
 * onCreate prepares the progress dialog, preferences and database helper. onCreateView wires the
 * list and, for transport users, a vendor name link. onActivityCreated then loads the supervisors,
 * and a swipe refresh loads them again. Each load builds a request from the branch, vendor,
 * combined facilities and user, sends it asynchronously, and on a 200 reply adds the supervisors
 * to the adapter; other replies and errors open dialogs.
 */
package com.evravex.field.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravex.field.R;
import com.evravex.field.adapter.SupervisorAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.SupervisorModel;
import com.evravex.field.model.VendorMasterModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;

import java.util.List;
import java.util.Objects;

import rx.Subscription;

public class SupervisorFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    private SwipeRefreshLayout swipeRefresh;
    private SupervisorAdapter adapter;
    private ProgressDialog progressDialog;
    private TextView waitMessageView;
    private ReadPreference preferences;
    private DatabaseHelper databaseHelper;
    /**
     * Holds the latest request, replaced by each load. onDestroy unsubscribes it so its callbacks
     * stop once the fragment is destroyed.
     */
    private Subscription subscription;

    /**
     * Depends on databaseHelper, which onCreate sets before onCreateView calls this method.
     */
    private void initViews(View view) {
        try {
            waitMessageView = view.findViewById(R.id.tv_msg_please_wait);
            swipeRefresh = view.findViewById(R.id.swipe_refresh_supervisor);
            swipeRefresh.setOnRefreshListener(this);
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view_supervisor);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new SupervisorAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            TextView vendorNameText = view.findViewById(R.id.vendor_name);
            // Only transport users see the vendor name, taken from BUNDLE_VENDOR_NAME. Tapping it
            // asks HomeActivity to fetch the vendor list.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType()
                    .equalsIgnoreCase("transport")) {
                vendorNameText.setVisibility(View.VISIBLE);
                vendorNameText.setText(getArguments().getString("BUNDLE_VENDOR_NAME"));
                vendorNameText.setOnClickListener(this);
            }
        } catch (Exception ex) {
            CommonCode.log("SupervisorFragment", ex);
        }
    }

    private void loadSupervisors() {
        try {
            showProgress();
            // The base URL is switched to the stored branch URI before the service is created, so
            // this request goes to that branch's server.
            RetrofitServiceBase.changeApiBaseUrl(preferences.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface =
                    RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SupervisorModel supervisorRequest = new SupervisorModel();

            EFmFmClientBranchPO fmClientBranchPO = new EFmFmClientBranchPO();
            fmClientBranchPO.setBranchId(preferences.getBranchId());

            VendorMasterModel vendorRequest = new VendorMasterModel();
            vendorRequest.seteFmFmClientBranchPO(fmClientBranchPO);
            // The vendor id argument is read as an int and sent as a string. If the argument is
            // missing, Bundle.getInt returns 0.
            vendorRequest.setVendorId(String.valueOf(getArguments().getInt("BUNDLE_VENDOR_ID")));

            supervisorRequest.setVendorMasterModel(vendorRequest);
            supervisorRequest.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
            supervisorRequest.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter
                    .getUserProfile().getUserId()));
            supervisorRequest.setIsActive("A");
            supervisorRequest.setSenderType("FieldApp");

            // Both callbacks hide the progress first. A 200 response passes the body to
            // showSupervisors, any other code opens the server error dialog with that code, and a
            // thrown error opens the exception dialog.
            subscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getSupervisorList(supervisorRequest), (data) -> {
                hideProgress();
                int responseCode = data.code();
                if (responseCode == 200) {
                    List<SupervisorModel> supervisorModelList = data.body();
                    showSupervisors(supervisorModelList);
                } else {
                    FieldAppDialog.serverErrorDialog(getActivity(), responseCode);
                }
            }, (error) -> {
                hideProgress();
                showError(error);
            });
        } catch (Exception ex) {
            // A failure while building the request also closes the dialog and stops the refresh
            // animation.
            hideProgress();
            CommonCode.log("SupervisorFragment", ex);
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so it stays open until hideProgress runs
     * from a callback or from the catch in loadSupervisors.
     */
    private void showProgress() {
        try {
            progressDialog.setMessage(getString(R.string.msg_please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
            CommonCode.log("SupervisorFragment", ex);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate and onCreateView have set up the dialog, preferences and views that
        // loadSupervisors uses.
        loadSupervisors();
    }

    @Override
    public void onClick(View view) {
        // The value 17 is passed as given to HomeActivity.doServerCallGetVendorList. The host
        // activity must be a HomeActivity, or the cast fails.
        if (view.getId() == R.id.vendor_name)
            ((HomeActivity) Objects.requireNonNull(getActivity())).doServerCallGetVendorList(17);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        preferences = new ReadPreference(Objects.requireNonNull(getActivity()));
        databaseHelper = DatabaseHelper.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        loadSupervisors();
    }

    /**
     * Closes both loading indicators, the dialog and the swipe refresh animation, because either
     * one may have started the load.
     */
    private void hideProgress() {
        progressDialog.dismiss();
        swipeRefresh.setRefreshing(false);
    }

    private void showError(Throwable throwable) {
        try {
            FieldAppDialog.serverExceptionDialog(getActivity(), throwable);
        } catch (Exception ex) {
            CommonCode.log("SupervisorFragment", ex);
        }
    }

    /**
     * An empty list keeps the please-wait message visible, and a non-empty one hides it and adds
     * the rows through addSupervisorData. A null body throws inside the try and is only logged.
     */
    private void showSupervisors(List<SupervisorModel> supervisorModels) {
        try {
            if (supervisorModels.size() > 0) {
                waitMessageView.setVisibility(View.GONE);
                adapter.addSupervisorData(supervisorModels);
            } else {
                waitMessageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            CommonCode.log("SupervisorFragment", ex);
        }
    }
}
