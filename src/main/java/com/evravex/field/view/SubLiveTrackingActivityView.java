/*
 * Declares the screen for managing tracked routes and trips. It covers starting and ending trips,
 * boarding status, escorts, employees, closing and editing routes, search and dialogs. Most
 * actions follow a request-and-callback pattern: a doServerCall or onServiceCall method takes the
 * route model or Button plus a list position, and a matching onJson callback receives the reply
 * model. It also has rxUnSubscribe for subscription teardown.
 */
package com.evravex.field.view;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

import com.evravex.field.model.AddEmployeeModel;
import com.evravex.field.model.AddOrRemoveEscortModel;
import com.evravex.field.model.CheckedInEscortModel;
import com.evravex.field.model.CloseRouteModel;
import com.evravex.field.model.EditRouteRequestModel;
import com.evravex.field.model.EndTripModel;
import com.evravex.field.model.LiveTrackingEmployeeDetailModel;
import com.evravex.field.model.StartTripModel;
import com.evravex.field.model.SubLiveTrackingModel;
import com.evravex.field.model.SubLiveTrackingRouteDetailModel;

import java.util.List;

public interface SubLiveTrackingActivityView {

    void initViews();

    void onServerCallAddEmployee(String title, String message, int iconId, int rosterID);

    /**
     * Overloads the message-only showAlertDialog declared further down; this form also carries the
     * trip Button and an isEndTrip flag.
     */
    void showAlertDialog(Button buttonEndTrip, String message, boolean isEndTrip);

    /**
     * The start and end calls both take the pressed Button, a list position and a trip type
     * string. Their replies come back through onJsonResponseStartTrip and onJsonResponseEndTrip,
     * which take a Button again.
     */
    void onServiceCallStartTrip(Button buttonStartTrip, int pos, String tripType);

    void onServiceCallEndTrip(Button buttonEndTrip, int pos, String tripType);

    /**
     * The spinner is typed as a plain Object, so implementers must cast it. The int here is a
     * status id, while the same slot in doServerCallUpdateBoardingStatus is a list position.
     */
    void onBoardingStatusClick(Object spinnerObject, LiveTrackingEmployeeDetailModel liveTrackingEmployeeDetailModel, int statusId);

    void doServerCallUpdateBoardingStatus(Object spinnerObject, LiveTrackingEmployeeDetailModel liveTrackingEmployeeDetailModel, int pos);

    List<String> getMultiFacilityList();

    void activityCloseAnimation();

    void rxUnSubscribe();

    /**
     * Mirrors the Activity result signature, with a request code, a result code and an Intent that
     * may carry data.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onJsonResponseSubLiveTracking(SubLiveTrackingModel subLiveTrackingModel);

    void onJsonErrorSubLiveTracking(Throwable throwable);

    /**
     * Takes the route model together with the escort reply, so the reply stays tied to the route
     * it was requested for.
     */
    void onJsonResponseGetAllCheckedInEscort(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, CheckedInEscortModel checkedInEscortModel);

    void doServerCallRemoveEscort(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, String vehicleId, boolean isEscortRequired);

    /**
     * Receives the same isEscortRequired flag that doServerCallRemoveEscort takes, alongside the
     * escort reply model.
     */
    void onJsonResponseEscortAdd(AddOrRemoveEscortModel addOrRemoveEscortModel, boolean isEscortRequired);

    void showProgressDialog();

    void hideProgressDialog();

    void addEmployeeDialog(int rosterID, String employeeId);

    void onJsonResponseAddEmp(AddEmployeeModel addEmployeeModel);

    /**
     * Takes the close-route reply and the list position, matching the routeId and position given
     * to onButtonCloseRouteClick.
     */
    void onJsonCloseBucket(CloseRouteModel closeRouteModel, int pos);

    void odometerReadingDialog(Button buttonEndTrip, int pos);

    void onEscortClick(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, int pos);

    void onButtonCloseRouteClick(int routeId, int pos);

    void onButtonViewMapClick(int routeId, String tripType);

    void onMenuSearchClick(Menu menu, MenuInflater menuInflater);

    void onServiceCallNormalSearchRoute();

    /**
     * Returns the routes from newList that match newText; getEmployeeIdForSearch gives a per-route
     * boolean for the same query text.
     */
    List<SubLiveTrackingRouteDetailModel> searchFilter(List<SubLiveTrackingRouteDetailModel> newList, String newText);

    void onServiceCallAdvanceSearch();

    void searchTrip(MenuItem searchItem);

    void onOptionItemSelected(MenuItem menuItem);

    boolean getEmployeeIdForSearch(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, String newText);

    void showEscortAddAlert(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel);

    void showEscortRemoveAlert(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel);

    void showAlertDialog(String message);

    void showErrorDialog(String message);

    /**
     * The edit-route chain runs from onButtonEditRouteClick through this confirmation to
     * doServerCallEditRoute, and each step carries the route model and its list position. The
     * reply callback and openEditRouteActivity then take the request model and the route as a
     * pair.
     */
    void askConfirmationForEditRoute(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, int pos);

    void doServerCallEditRoute(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, int pos);

    void onJsonResponseEditRoute(EditRouteRequestModel editRouteRequestModel, SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel);

    void onJsonErrorEditRoute(Throwable throwable);

    void onJsonResponseStartTrip(Button buttonStartTrip, StartTripModel startTripModel);

    void onJsonResponseEndTrip(Button buttonEndTrip, EndTripModel endTripModel);

    void openEditRouteActivity(EditRouteRequestModel editRouteRequestModel, SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel);

    void onButtonEditRouteClick(SubLiveTrackingRouteDetailModel subLiveTrackingRouteDetailModel, int pos);
}
