/*
 * Shows one assigned route on a map, either as a live cab with its planned route or as a way for
 * the user to pick a location from the map center. doServerCallFetchDriverLocation sends the route
 * id, user and branch to the branch server. Its reply goes to onJsonResponseFetchDriverLocation,
 * which redraws the cab marker, turns it by the bearing from the previous fix and adds the branch,
 * waypoint or employee markers. Each route request builds a directions URL, sends it through the
 * server's map API, parses the XML it returns into points and draws them as one polyline.
 * showCurrentLocation must run before initViews and onMapReady, or the pick-location controls and
 * camera move never appear.
 */
package com.evravex.field.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.evravex.field.R;
import com.evravex.field.activity.IndividualLiveTrackingActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.IndividualLiveTrackingModel;
import com.evravex.field.model.MapApiReqModel;
import com.evravex.field.model.WayPointListModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.GetDirectionAsyncTask;
import com.evravex.field.utils.RouteWayPointsXMLParser;
import com.evravex.field.view.IndividualLiveTrackingActivityView;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import rx.Subscription;

public class IndividualLiveTrackingActivityPresenter implements IndividualLiveTrackingActivityView,
        View.OnClickListener
{
                       // class  data

    private IndividualLiveTrackingActivity activity;
    /**
     * Set only in onMapReady, so it stays null until the map is ready; moveCameraTo and the marker
     * helpers skip their work or throw and log while it is null.
     */
    private GoogleMap map;
    private Button selectLocationButton;
    private ImageView locationMarkerImage;
    /**
     * Becomes true only in showCurrentLocation with a non-empty value, and selects pick-location
     * mode in initViews and onMapReady.
     */
    private boolean hasCurrentLocation = false;
    /**
     * Holds the one route line currently drawn, so the next route can replace it instead of
     * stacking on top.
     */
    private Polyline routePolyline;
    /**
     * A "lat,lng" string; it starts as the value passed to showCurrentLocation and then follows
     * the camera target after each camera move.
     */
    private String currentLocation;
    /**
     * Every request overwrites this, so rxUnSubscribe cancels only the most recent request,
     * whether it was a location fetch or a map API call.
     */
    private Subscription subscription;
    /**
     * Looked up in setToolBar, so setToolBar must run before getDirectionPreExecute or
     * handleGetDirectionResult use it.
     */
    private TextView loadingText ;
    /**
     * Waypoint string for the entry being handled; onJsonResponseFetchDriverLocation sets it just
     * before calling requestRouteForCab, which reads it.
     */
    private String waypoints;
    private final ReadPreference readPreference;
    /**
     * The single cab marker; every refresh removes it and adds it again at the new fix.
     */
    private Marker cabMarker;
    /** Branch, waypoint and employee markers, removed before each refresh adds them again. */
    private final List<Marker> tripMarkers = new ArrayList<>();
    /**
     * Static, so the previous fix and heading outlive this presenter and carry over to the next
     * screen that is opened, where they set the first bearing.
     */
    private static LatLng lastPosition;
    private static float lastRotation;

    /**
     * Only the activity and the preference reader are kept; the Handler and the direction task
     * built here are not stored.
     */
    public IndividualLiveTrackingActivityPresenter(IndividualLiveTrackingActivity activity){
        new Handler();
        this.activity = activity;
        GetDirectionAsyncTask getDirectionAsyncTask = new GetDirectionAsyncTask(activity);
        readPreference = new ReadPreference(activity);
    }
    @Override
    public void initViews(String title) {
        setToolBar(title);
        // These views are looked up only in pick-location mode, so locationMarkerImage and
        // selectLocationButton stay null in live-tracking mode.
        if(hasCurrentLocation) {
            locationMarkerImage = (ImageView) activity.findViewById(R.id.img_location_marker);
            locationMarkerImage.setVisibility(View.VISIBLE);
            selectLocationButton = (Button) activity.findViewById(R.id.btn_select_location);
            selectLocationButton.setVisibility(View.VISIBLE);
            selectLocationButton.setOnClickListener(this);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setToolBar(String title) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.individualLive_tracking_toolbar);
        toolbar.setTitle(title);
        // The loading label is looked up here rather than in initViews, so both tracking modes get
        // it.
        loadingText = (TextView)activity.findViewById(R.id.txt_individualLive_tracking_loading);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen with no result; the refresh item repeats the full
        // driver-location fetch.
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
        else if (item.getItemId() == R.id.refresh_page) {
            runService();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_select_location) {
            // Returns the camera-centered "lat,lng" to the caller under this extra key; the value
            // is updated by the idle listener that moveCameraTo installs.
            Intent intent = new Intent();
            intent.putExtra("INTENT_SELECT_GEO_CODE", currentLocation);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        try {
            map = googleMap;
            // The my-location layer is set only when fine or coarse location access has been
            // granted; without either, it keeps the map's default.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                if (hasCurrentLocation) {
                    googleMap.setMyLocationEnabled (true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    // currentLocation is non-empty here because hasCurrentLocation is set only
                    // together with it; a value without a comma makes the parse throw, which is
                    // logged.
                    moveCameraTo(currentLocation.split(","));
                }
                else {
                    googleMap.setMyLocationEnabled (false);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
            }
            // Zoom controls are enabled in both modes and whether or not access was granted.
            googleMap.getUiSettings().setZoomControlsEnabled(true);

        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    @Override
    public void runService() {
        try {
            // Any exception while building the request is logged and not rethrown, so a refresh
            // fails silently.
            doServerCallFetchDriverLocation();
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }

    }

    @Override
    public void stopService() {
    }

    @Override
    public void rxUnSubscribe() {
        try {
            // Cancels only the request stored last; earlier requests overwritten in the field are
            // not reached.
            if (subscription != null && !subscription.isUnsubscribed( ))
                subscription.unsubscribe ( );
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    /**
     * PreExecute of Asynctask
     */
    public void getDirectionPreExecute(){
        // Shows the loading label while a route is fetched; handleGetDirectionResult hides it
        // again.
        loadingText.setVisibility(View.VISIBLE);
    }

    /**
     * PostExecute of Asynctask
     * @param route
     */
    public void handleGetDirectionResult(ArrayList<LatLng> route){
        try {
            // Removing the old line first keeps one route on the map per refresh.
            if (routePolyline != null)
                routePolyline.remove();

            PolylineOptions polylineOptions = new PolylineOptions().width(6).color(Color.BLUE);
            for (int i = 0; i < route.size(); i++) {
                polylineOptions.add(route.get(i));
            }
            // With an empty route the line is still added, but route.get(0) below throws, so the
            // camera stays put and the error is logged.
            loadingText.setVisibility(View.GONE);
            routePolyline = map.addPolyline(polylineOptions);
            // The camera centers on the first route point, which is the cab fix used as the
            // origin, at zoom 14 with a 30 degree tilt.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(route.get(0))
                    .zoom(14)
                    .tilt(30)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    public void showCurrentLocation(String json_lat_long) {
        // An empty string leaves the mode flag false and only shows a toast; a null value would
        // throw here.
        if(!json_lat_long.isEmpty()) {
            currentLocation = json_lat_long;
            hasCurrentLocation = true;
        }
        else
            Toast.makeText(activity, "Unable to fetch current location", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void doServerCallFetchDriverLocation() {
        try {
            // Both server calls switch the shared Retrofit base URL to the branch URI before
            // creating the service, because the next call depends on it.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface serviceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            IndividualLiveTrackingModel individualLiveTrackingModel = new IndividualLiveTrackingModel();
            // Missing route id in the intent sends 0.
            individualLiveTrackingModel.setAssignRouteId(activity.getIntent().getIntExtra("INTENT_ASSIGN_ROUTE_ID",  0));
            individualLiveTrackingModel.setUserId(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getUserId());
            EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
            eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());
            individualLiveTrackingModel.seteFmFmClientBranchPO(eFmFmClientBranchPO);
            individualLiveTrackingModel.setSenderType("FieldApp");
            individualLiveTrackingModel.setAccessTypeConfig(DatabaseHelper.getInstance(activity).mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            // The reply is handled on the callbacks: a 200 status goes to
            // onJsonResponseFetchDriverLocation, any other status shows an error dialog with that
            // status, and transport errors show the exception dialog.
            subscription = RxJavaNetworkRequest
                    .performAsyncRequest(serviceInterface.fieldAppIndividualLiveTracking(individualLiveTrackingModel),
                            (data) -> {
                                int code = data.code( );
                                if (code == 200) {
                                    onJsonResponseFetchDriverLocation(data.body());
                                }else{
                                    FieldAppDialog.serverErrorDialog(activity, code );
                                }
                            },
                            (error) -> FieldAppDialog.serverExceptionDialog (activity, error));
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    @Override
    public void onJsonResponseFetchDriverLocation(List<IndividualLiveTrackingModel> data) {
        try {
            // Trip markers from the previous refresh are cleared first, so repeated refreshes do
            // not pile up duplicates; the cab marker and route line are replaced separately.
            for (Marker tripMarker : tripMarkers)
                tripMarker.remove();
            tripMarkers.clear();
            // An empty reply throws here and is only logged, leaving the old cab marker and route
            // on screen.
            IndividualLiveTrackingModel individualLiveTrackingModel = data.get(0);
            // Flag "M" (null treated via nullCheck) takes the single-entry path with branch,
            // waypoint markers and a waypointed route; any other value walks every entry below.
            if(CommonCode.nullCheck(individualLiveTrackingModel.getLocationFlg()).equalsIgnoreCase("M")) {
                showCabMarker(individualLiveTrackingModel);
            }else {
                // Each pass replaces the cab marker, so only the last entry's cab stays visible,
                // while every entry still starts its own route request and adds its employee
                // markers.
                for (int count = 0; count < data.size(); count++) {
                    String[] driver_latlong = data.get(count).getCurrentCabLatiLongi().split(",");
                    double lat = Double.valueOf(driver_latlong[0]);
                    double log = Double.valueOf(driver_latlong[1]);
                    LatLng currentPosition = new LatLng(lat, log);
                    MarkerOptions cabMarkerOption = new MarkerOptions().position(currentPosition).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.car_right));
                    if (cabMarker != null)
                        cabMarker.remove();  //removing old cab marker
                    cabMarker = map.addMarker(cabMarkerOption);
                    // The first fix ever has no previous position, so the marker keeps its default
                    // rotation.
                    if (lastPosition != null) {
                        double angle = angleFromCoordinate(lastPosition.latitude, lastPosition.longitude, currentPosition.latitude, currentPosition.longitude);
                        changeMarkerPosition(angle);
                    }
                    lastPosition = currentPosition;
                    // Set before requestRouteForCab because that method reads the field, not the
                    // entry passed to it.
                    waypoints = data.get(count).getWaypoints();
                    requestRouteForCab(data.get(count));
                }
                // The branch marker comes from the first entry only and is tracked in tripMarkers,
                // so the next refresh removes it.
                IndividualLiveTrackingModel branchlatLong = data.get(0);
                String[] branch_latlong = branchlatLong.getBaseLatLong().split(",");
                double branch_lat = Double.parseDouble(branch_latlong[0]);
                double branch_log = Double.parseDouble(branch_latlong[1]);
                LatLng branch = new LatLng(branch_lat, branch_log);
                MarkerOptions branchOptions = new MarkerOptions().position(branch).title(branchlatLong.getBranchName() + "").
                        icon(BitmapDescriptorFactory.defaultMarker());
                tripMarkers.add(map.addMarker(branchOptions));
            }
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    /**
     * Moves the camera to the given position and keeps the selected location in sync with the camera target.
     */
    private void moveCameraTo(String[] latLong){
        if(map != null){
            double lat = Double.parseDouble(latLong[0]);
            double log = Double.parseDouble(latLong[1]);
            LatLng position = new LatLng(lat, log);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(position)
                    .zoom(14)
                    .tilt(30)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // Each move replaces the map's idle listener; after any pan or zoom, currentLocation
            // becomes the new camera center, which onClick returns.
            map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener(){
                @Override
                public void onCameraIdle()
                {
                    LatLng latLng = map.getCameraPosition( ).target;
                    currentLocation = latLng.latitude + ","  + latLng.longitude;
                }
            });
        }
    }

    private void addBranchAndWaypointMarkers(IndividualLiveTrackingModel eMData){
        //Add branch and waypoint markers and draw route
        try {
            if (map != null) {
                //Draw branch marker
                String[] branchLatLong = eMData.getBaseLatLong().split(",");
                double lat = Double.parseDouble(branchLatLong[0]);
                double log = Double.parseDouble(branchLatLong[1]);
                LatLng position = new LatLng(lat, log);
                tripMarkers.add(map.addMarker(new MarkerOptions().position(position).title(CommonCode.nullCheck(eMData.getBranchName())).
                        icon(BitmapDescriptorFactory.defaultMarker())));
                // Waypoints are taken from the first employee's list only; an empty employee list
                // throws and is logged after the branch marker is added.
                List<WayPointListModel> wayPointListModel = eMData.getEmpDetails().get(0).getWaypointsList();
                StringBuilder builder = new StringBuilder();
                for(int j = 0; j < wayPointListModel.size(); j++){
                    WayPointListModel wlm = wayPointListModel.get(j);
                    builder.append(wlm.getLatiLng());
                    // Builds "lat,lng|lat,lng|" with a trailing pipe; for two points A and B the
                    // string is "A|B|" before getValidWayPoint receives it.
                    builder.append("|");
                    String[] wayPointsLatLong = wlm.getLatiLng().split(",");
                    lat = Double.parseDouble(wayPointsLatLong[0]);
                    log = Double.parseDouble(wayPointsLatLong[1]);
                    position = new LatLng(lat, log);
                    final MarkerOptions markerOptions = new MarkerOptions().position(position).title(wlm.getLocationName()).
                            icon(BitmapDescriptorFactory.fromResource(getWaypointMarkerIcon(j+1)));
                    tripMarkers.add(map.addMarker(markerOptions));
                }
                // The route request uses the cab fix as origin and the branch as destination, with
                // these waypoints in between.
                String validWayPoints = CommonCode.getValidWayPoint(builder.toString());
                requestRouteWithWaypoints(eMData, validWayPoints);
            }
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }


    private int getWaypointMarkerIcon(int count){
        // Picks the drawable named "lemp_" plus the 1-based position; getIdentifier returns 0 when
        // no drawable has that name.
        return activity.getResources().getIdentifier( "lemp_"+count, "drawable", activity.getPackageName( ) );
    }
    /**
     * Adds a numbered marker for every employee of the trip.
     *
     * @param eMData
     */
    private void addEmployeeMarkers(IndividualLiveTrackingModel eMData){
        try {
            if (map != null) {
                for (int j = 0; j < eMData.getEmpDetails().size(); j++) {
                    String[] latlng = eMData.getEmpDetails().get(j).getEmplatlng().split(",");
                    double lat = Double.parseDouble(latlng[0]);
                    double log = Double.parseDouble(latlng[1]);
                    LatLng position = new LatLng(lat, log);
                    // Icons are numbered from 1 in list order, so the third employee uses "emp_3".
                    int icon = getEmployeeMarkerIcon(j+1);
                    tripMarkers.add(map.addMarker(new MarkerOptions().position(position).title(eMData.getEmpDetails().get(j).getName()).
                            icon(BitmapDescriptorFactory.fromResource(icon))));
                }
            }
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }
    private int getEmployeeMarkerIcon(int count){
        return activity.getResources().getIdentifier( "emp_"+count, "drawable", activity.getPackageName( ) );
    }

    /**
     * get route for the cab using google API and draw on map
     *
     * @param eMData
     * @param wayPoints
     */
    private void requestRouteWithWaypoints(IndividualLiveTrackingModel eMData, String wayPoints){
        try {
            // Both coordinates are "lat,lng" strings; a missing comma or a non-number throws and
            // is logged, and no route is requested.
            String[] loginLatLong = eMData.getCurrentCabLatiLongi().split(",");
            String[] branchLatLong = eMData.getBaseLatLong().split(",");
            String googleClientId = readPreference.getGoogleClientId();
            String googleCryptoKey = readPreference.getGoogleCryptoKey();
            RouteWayPointsXMLParser routeWayPointsXMLParser = new RouteWayPointsXMLParser(googleCryptoKey, googleClientId);
            LatLng origin  = new LatLng(Double.parseDouble(loginLatLong[0]), Double.parseDouble(loginLatLong[1]));
            LatLng dest = new LatLng(Double.parseDouble(branchLatLong[0]), Double.parseDouble(branchLatLong[1]));
            // The URL is built with the stored client id and crypto key and driving mode, and then
            // sent through the branch server rather than called directly.
            String url = routeWayPointsXMLParser.getGoogleDirectionUrl(origin, dest, wayPoints, "driving");
            fetchMapApiResponse(url);
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }

    }

    /**
     * get route for the cab using google API and draw on map
     *
     * @param eMData
     */
    private void requestRouteForCab(IndividualLiveTrackingModel eMData){
        try {
            String[] loginLatLong = eMData.getCurrentCabLatiLongi().split(",");
            String[] branchLatLong = eMData.getBaseLatLong().split(",");
            String googleClientId = readPreference.getGoogleClientId();
            String googleCryptoKey = readPreference.getGoogleCryptoKey();
            RouteWayPointsXMLParser routeWayPointsXMLParser = new RouteWayPointsXMLParser(googleCryptoKey, googleClientId);
            LatLng origin  = new LatLng(Double.parseDouble(loginLatLong[0]), Double.parseDouble(loginLatLong[1]));
            LatLng dest = new LatLng(Double.parseDouble(branchLatLong[0]), Double.parseDouble(branchLatLong[1]));
            // All whitespace is stripped from the waypoint field before it goes into the URL; a
            // null field throws and is logged.
            String url = routeWayPointsXMLParser.getGoogleDirectionUrl(origin, dest, waypoints.replaceAll("\\s+",""), "driving");
            fetchMapApiResponse(url);
            // Employee markers are added only after the route request has been started, and only
            // if nothing above threw.
            addEmployeeMarkers(eMData);
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }


    @Override
    public void changeMarkerPosition(double angle){
        float newRotation = (float)angle;
        // A bearing of exactly 360 is what angleFromCoordinate returns when its raw bearing wraps
        // to 0, as for an unchanged position, and then the previous heading is kept; cabMarker
        // must already exist, which both callers make sure of.
        if (newRotation == 360.0){
            cabMarker.setRotation(lastRotation);
        }
        else {
            cabMarker.setRotation(newRotation);
            lastRotation = (float)angle;
        }
    }

    /**
     * This method calculates the angle between two coordinates
     *
     * @param lat1
     * @param long1
     * @param lat2
     * @param long2
     * @return
     */
    @Override
    public double angleFromCoordinate(double lat1, double long1, double lat2,
                                                 double long2) {
        // The inputs are used directly as Math.sin and Math.cos arguments, with no conversion
        // step.
        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        // atan2 takes x first, so the angle is measured from the y term's axis.
        double brng = Math.atan2(x, y);
        brng = Math.toDegrees(brng);
        // Wraps into [0, 360): for example -90 becomes 270.
        brng = (brng + 360) % 360;
        // Flips the direction into (0, 360]; 270 becomes 90, and 0 becomes 360. For an unchanged
        // point, dLon is 0, y is 0, x is 0, atan2 gives 0, and the result is 360.
        brng = 360 - brng;
        return brng;
    }


    private void showCabMarker(IndividualLiveTrackingModel model) {
        try {
            String[] driver_latlong = model.getCurrentCabLatiLongi().split(",");
            double lat = Double.parseDouble(driver_latlong[0]);
            double log = Double.parseDouble(driver_latlong[1]);
            LatLng currentPosition = new LatLng(lat, log);
            MarkerOptions cabMarkerOption = new MarkerOptions().position(currentPosition).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.car_right));
            if (cabMarker != null)
                cabMarker.remove();  //removing old cab marker
            cabMarker = map.addMarker(cabMarkerOption);
            // Rotation uses the static last fix, so the first refresh after the class loads shows
            // no turn.
            if (lastPosition != null) {
                double angle = angleFromCoordinate(lastPosition.latitude, lastPosition.longitude, currentPosition.latitude, currentPosition.longitude);
                changeMarkerPosition(angle);
            }
            lastPosition = currentPosition;
            // In this single-entry path the branch marker comes from addBranchAndWaypointMarkers,
            // and no employee markers are drawn.
            addBranchAndWaypointMarkers(model);
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    private void parseDirectionXml(String xmlData){
        try {
            // The XML string is encoded with the platform default charset before the DOM parser
            // reads it.
            InputStream stream = new ByteArrayInputStream(xmlData.getBytes());
            DocumentBuilderFactory docBuilder = DocumentBuilderFactory.newInstance();
            Document doc = docBuilder.newDocumentBuilder().parse(stream);
            ArrayList<LatLng> lst = RouteWayPointsXMLParser.getDirection(doc);
            handleGetDirectionResult(lst);
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

    /**
     * get route direction through the server's map API and draw on map
     *
     * uriString
     */
    private void fetchMapApiResponse(String uriString){
        try {
            // Same branch base URL reset as the location fetch, because the shared service base
            // may have changed since then.
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface serviceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            MapApiReqModel mapApiReqModel = new MapApiReqModel();
            mapApiReqModel.setAssignRouteId(activity.getIntent().getIntExtra("INTENT_ASSIGN_ROUTE_ID",  0));
            mapApiReqModel.setOperation("FieldApp");
            mapApiReqModel.setRequestFrom("FieldApp");
            mapApiReqModel.setUriString(uriString);
            // This overwrites the stored subscription, so a later rxUnSubscribe cancels this
            // request and not the location fetch.
            subscription = RxJavaNetworkRequest
                    .performAsyncRequest(serviceInterface.getMapApiResponse(mapApiReqModel), (data) -> {
                                MapApiReqModel model = data.body();
                                // Only the status text is checked, not the HTTP code; on "SUCCESS"
                                // the data field is parsed as directions XML, and otherwise the
                                // server's message is shown as a toast.
                                if(model.getStatus().equalsIgnoreCase("SUCCESS")){
                                    parseDirectionXml(model.getData());
                                }else
                                    Toast.makeText(activity.getApplicationContext(), model.getMessage(), Toast.LENGTH_LONG).show();
                            },
                            (error) -> FieldAppDialog.serverExceptionDialog(activity, error));
        } catch (Exception e) {
            CommonCode.log ("IndividualLiveTrackingA", e);
        }
    }

}
