/*
 * Loads the escort list from the branch server and shows it in a RecyclerView with
 * pull-to-refresh. onCreate sets up the progress dialog, preferences and shared DatabaseHelper,
 * and onCreateView wires the views. Both onActivityCreated and each swipe then call
 * loadEscortList, which points Retrofit at the branch URL and sends a request built from
 * preferences and the local database. A 200 response goes to the adapter. The latest Subscription
 * is kept so onDestroy can cancel it, and every outcome hides the loading state.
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
import com.evravex.field.adapter.EscortAdapter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EscortModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

public class EscortFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private ProgressDialog progressDialog;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;

    private EscortAdapter escortAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    private TextView messageView;
    /**
     * This holds only the latest request, because each refresh overwrites it and onDestroy cancels
     * only that one.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_escort, container, false);

        initViews(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadEscortList needs readPreference and databaseHelper from onCreate and the views from
        // onCreateView, and both have run by now.
        loadEscortList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            subscription.unsubscribe();
        }
        // dismiss, not hide, removes the dialog window together with the fragment.
        progressDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        // requireNonNull throws if the fragment has no activity, but onCreate runs while it is
        // attached.
        readPreference = new ReadPreference(Objects.requireNonNull(getActivity()));
        databaseHelper = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public void onRefresh() {

        loadEscortList();
    }

    private void initViews(View rootView) {
        try {
            messageView = (TextView) rootView.findViewById(R.id.tv_msg_please_wait);

            // assign swipeRefreshLayout with fragment layout id (swipe refresh)
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_escort);
            // This refresh triggers loadEscortList through onRefresh.
            swipeRefreshLayout.setOnRefreshListener(this);

            // assign RecycleView with fragment layout id
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_escort);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            escortAdapter = new EscortAdapter(getActivity());
            recyclerView.setAdapter(escortAdapter);

            swipeRefreshLayout.setOnRefreshListener(this);

        } catch (Exception e) {
            CommonCode.log("EscortFragment", e);
        }
    }

    private void loadEscortList() {

        try {
            // Each branch below, including the catch, calls hideLoading to undo this.
            showLoading();

            // The base URL must change before createService so the service targets the current
            // branch.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());

            RetrofitServiceInterface service = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            EscortModel requestModel = getEscortModel();

            subscription = RxJavaNetworkRequest.performAsyncRequest(service.getEscortList(requestModel),
                    new Action1<Response<List<EscortModel>>>() {
                @Override
                public void call(Response<List<EscortModel>> response) {
                    // Both the dialog and the swipe spinner stop before the result is handled.
                    hideLoading();
                    int serverResponseCode = response.code();
                    // Only 200 counts as success, so a 204 or 404 opens the error dialog with that
                    // code instead of the list.
                    if (serverResponseCode == 200) {

                        displayEscortList(response.body());

                    } else {
                        FieldAppDialog.serverErrorDialog(getActivity(), serverResponseCode);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideLoading();
                    // Network or parsing failures reach this path, not the status-code check.
                    showServerException(throwable);
                }
            });

        } catch (Exception e) {
            // An exception thrown while building the request still clears the loading state.
            hideLoading();
            CommonCode.log("EscortFragment", e);
        }
    }

    // display data in recyclerview
    private void displayEscortList(List<EscortModel> escortModelList) {
        try {

            // An empty list shows the message view. A null body throws here and is only logged by
            // the catch.
            if (escortModelList.size() > 0) {
                messageView.setVisibility(View.GONE);

                escortAdapter.addEscortData(escortModelList);

            } else {
                messageView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            CommonCode.log("EscortFragment", e);
        }
    }

    private void hideLoading() {
        // hide keeps the dialog so the next showLoading can show it again.
        progressDialog.hide();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showLoading() {
        try {
            progressDialog.setMessage(getString(R.string.msg_please_wait));
            // While a request is running, the dialog cannot be closed by the user.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log("EscortFragment", e);
        }
    }

    private void showServerException(Throwable error) {
        try {
            FieldAppDialog.serverExceptionDialog(getActivity(), error);
        } catch (Exception e) {
            CommonCode.log("EscortFragment", e);
        }
    }

    /**
     * Builds the request body from the branch id in preferences and the user id and combined
     * facility ids in the local database, with vendor id 0 and sender type "FieldApp".
     */
    private EscortModel getEscortModel() {
        EscortModel escortModel = new EscortModel();
        EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();

        eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());
        escortModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
        // If getUserProfile returns null, this throws, and loadEscortList catches it, hides
        // loading and logs.
        escortModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
        escortModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
        escortModel.setVendorId(0);
        escortModel.setSenderType("FieldApp");

        return escortModel;
    }
}
