/*
 * Declares a document viewer with two fetches, driver and vehicle documents. Both use a single
 * success callback taking a list of ViewDocumentResponseModel and an error callback taking a
 * Throwable, plus toolbar, adapter and progress helpers.
 */
package com.evravex.field.view;

import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.model.ViewDocumentResponseModel;

import java.util.List;

public interface ViewDocumentsViews {

    void setAdapter(RecyclerView viewDocumentsRecyclerView);

    void initViews();

    void onOptionsItemSelected(MenuItem item);

    void doServerCallGetDriverDocuments();

    void showAlertDialog(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonErrorSubLiveTracking(Throwable responseBodyObservable);

    void activityCloseAnimation();

    void setToolbar(String toolbarText);

    /**
     * Receives the document list that the adapter from setAdapter is meant to show.
     */
    void onJsonSuccessResponse(List<ViewDocumentResponseModel> body);

    void doServerCallGetVehicleDocuments();
}
