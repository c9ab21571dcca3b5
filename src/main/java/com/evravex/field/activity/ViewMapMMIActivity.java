/*
 * Shows a map screen in one of two modes chosen from intent extras: picking a location by moving
 * the camera, or showing a route's cab, employee markers and a drawn path. onCreate starts the map
 * asynchronously only when the map client preference is not "NO_MAP_CLIENT", and onMapReady stores
 * the map and hands off to setupMap, which branches on the mode. In route mode a live-tracking
 * request to the branch server returns cab and employee positions; drawTripMarkers places markers
 * and requests a route by one of three paths chosen by the map optimization preference, and each
 * path ends in drawRoutePolyline. The map, markers, polyline and subscription are shared fields,
 * and MapView lifecycle calls are forwarded only while the map is enabled.
 */
package com.evravex.field.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mmi.services.api.directions.MapmyIndiaDirections;
import com.mmi.services.api.directions.models.DirectionsResponse;
import com.mmi.services.api.directions.models.DirectionsRoute;
import com.evravex.field.R;
import com.evravex.field.controller.ApplicationController;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.IndividualLiveTrackingModel;
import com.evravex.field.model.MapApiReqModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.RouteWayPointsXMLParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class ViewMapMMIActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    private static final String TAG = "ViewMapMMIActivity";

    /**
     * Null until onMapReady runs; doServerCallFetchDriverLocation checks it before doing anything.
     */
    private MapboxMap mapboxMap;
    private MapView mapView;
    private LinearLayout errorMapHolder;
    /**
     * Cleared in onCreate when no map client is configured; it then gates every MapView lifecycle
     * call, because mapView.onCreate was never called in that case.
     */
    private boolean mapEnabled = true;
    private DatabaseHelper databaseHelper;
    private ReadPreference readPreference;
    /**
     * Each request method assigns its subscription here and replaces the previous reference;
     * onDestroy unsubscribes whichever one was assigned last.
     */
    private Subscription liveTrackingSubscription;
    /**
     * The one cab marker on the map; it is removed before a new one is added.
     */
    private Marker carMarker;
    /**
     * Looked up only in route mode, so it stays null in select mode.
     */
    private TextView loadingText;
    /**
     * Set in initViews and read by setupMap to pick between the picker and the route display.
     */
    private boolean selectLocationMode = false;
    private ImageView locationMarkerImage;
    private Button selectLocationButton;
    /**
     * A "lat,lng" string; it starts from the intent extra, is rewritten each time the camera comes
     * to rest, and is returned to the caller on the select button.
     */
    private String selectedLocation;
    /**
     * Removed before each redraw so only one route line is shown.
     */
    private Polyline routePolyline;
    private final List<Marker> employeeMarkers = new ArrayList<>();
    /**
     * Taken from the intent in route mode, defaulting to 0 when the extra is missing.
     */
    private int assignRouteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map_mmi);
        databaseHelper = DatabaseHelper.getInstance(this);
        readPreference = new ReadPreference(this);
        mapView = (MapView) findViewById(R.id.mmi_map);

        // The preference is compared case-insensitively; any other value starts async map loading.
        if (readPreference.getMapClient().equalsIgnoreCase("NO_MAP_CLIENT")) {
            mapEnabled = false;
        } else {
            mapView.getMapAsync(this);
            mapView.onCreate(savedInstanceState);
        }

        // Runs after mapEnabled is known because initViews hides the map view when it is false.
        initViews();
    }

    private void setupMap() {
        try {
            // Select mode allows all gestures and shows the device location only when fine
            // location permission is granted and GPS is available.
            if (selectLocationMode) {
                mapboxMap.getUiSettings().setAllGesturesEnabled(true);
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ApplicationController.getInstance().isGpsAvailable()) {
                    mapboxMap.getLocationComponent().activateLocationComponent(this);
                    mapboxMap.getLocationComponent().setLocationComponentEnabled(true);
                }
                moveCameraToSelectedLocation();
            } else {
                // Route mode keeps zoom between 3.0 and 17.5 and turns off rotation before
                // fetching the cab position; any exception in either branch is only printed.
                mapboxMap.setMinZoomPreference(3.0);
                mapboxMap.setMaxZoomPreference(17.5);
                mapboxMap.getUiSettings().setRotateGesturesEnabled(false);

                doServerCallFetchDriverLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void moveCameraToSelectedLocation() {
        try {
            // Expects "lat,lng"; for "12.97,77.59" the camera goes to latitude 12.97, longitude
            // 77.59 at zoom 15. A null or malformed value throws, is logged, and the camera stays
            // where it is.
            String[] splitLocation = selectedLocation.split(",");
            double lat = Double.parseDouble(splitLocation[0]);
            double lng = Double.parseDouble(splitLocation[1]);

            LatLng newLatLng = new LatLng(lat, lng);

            CameraPosition newPosition = new CameraPosition.Builder()
                    .target(newLatLng)
                    .zoom(15)
                    .build();

            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(newPosition));

            // When the camera stops, selectedLocation becomes the camera target, so the value
            // returned by onClick follows the user's panning rather than the starting point.
            mapboxMap.addOnCameraIdleListener(() -> {
                LatLng currentCameraLatLng = mapboxMap.getCameraPosition().target;
                selectedLocation = currentCameraLatLng.getLatitude() + "," + currentCameraLatLng.getLongitude();
            });

        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    @SuppressLint("RestrictedApi")
    public void setToolBar(String title) {

        Toolbar toolbar = (Toolbar) findViewById(R.id.individualLive_tracking_toolbar);

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initViews() {
        try {
            errorMapHolder = (LinearLayout) findViewById(R.id.mmi_error_map_holder);
            locationMarkerImage = (ImageView) findViewById(R.id.img_location_marker);
            selectLocationButton = (Button) findViewById(R.id.btn_select_location);

            // Any non-null value shows the picker UI, but select mode and the starting location
            // are set only when the value equals "INTENT_SELECT_GEO_CODE" ignoring case.
            String selectGeoCode = getIntent().getStringExtra("INTENT_SELECT_GEO_CODE");
            if (selectGeoCode != null) {
                if (selectGeoCode.equalsIgnoreCase("INTENT_SELECT_GEO_CODE")) {
                    selectedLocation = getIntent().getStringExtra("INTENT_CURRENT_LOCATION");
                    selectLocationMode = true;
                }
                setToolBar("Select Location");
                locationMarkerImage.setVisibility(View.VISIBLE);
                selectLocationButton.setVisibility(View.VISIBLE);
                selectLocationButton.setOnClickListener(this);
            } else {
                // Route mode: the route id feeds the live-tracking request and the title comes
                // from the route name extra.
                assignRouteId = getIntent().getIntExtra("INTENT_ASSIGN_ROUTE_ID", 0);
                String routeName = getIntent().getStringExtra("INTENT_ROUTE_NAME");
                loadingText = (TextView) findViewById(R.id.txt_mmi_tracking_loading);
                setToolBar(routeName);
            }

            // With no map client, the error holder takes the map view's place.
            if (!mapEnabled) {
                mapView.setVisibility(View.GONE);
                errorMapHolder.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // Stored before setupMap because every drawing step reads this field.
        ViewMapMMIActivity.this.mapboxMap = mapboxMap;
        setupMap();
    }

    @Override
    public void onMapError(int i, String s) {
        // Only logs; no retry or fallback view is shown.
        Timber.e("Map Loading Error");
    }

    public void doServerCallFetchDriverLocation() {
        try {
            // Does nothing until the map is ready; the refresh menu item calls this again to
            // reload positions.
            if (mapboxMap != null) {
                loadingText.setVisibility(View.VISIBLE);

                // The base URL is switched to the branch URI before the service is created, so the
                // request goes to the current branch server.
                RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
                RetrofitServiceInterface mAuthenticationService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
                // The request carries the route id, the profile's user id and login user type, the
                // branch id and a fixed sender type.
                IndividualLiveTrackingModel individualLiveTrackingModel = new IndividualLiveTrackingModel();
                individualLiveTrackingModel.setAssignRouteId(assignRouteId);
                individualLiveTrackingModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
                EFmFmClientBranchPO fmClientBranchPO = new EFmFmClientBranchPO();
                fmClientBranchPO.setBranchId(readPreference.getBranchId());
                individualLiveTrackingModel.seteFmFmClientBranchPO(fmClientBranchPO);
                individualLiveTrackingModel.setSenderType("FieldApp");
                individualLiveTrackingModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

                Observable<Response<List<IndividualLiveTrackingModel>>> livelocationObservable = mAuthenticationService.fieldAppIndividualLiveTracking(individualLiveTrackingModel);

                // A 200 reply passes its body on; any other status opens the server error dialog,
                // and transport errors open the exception dialog.
                liveTrackingSubscription = RxJavaNetworkRequest.performAsyncRequest(livelocationObservable, (Response<List<IndividualLiveTrackingModel>> response) -> {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        List<IndividualLiveTrackingModel> liveTrackingModelList = response.body();
                        onJsonResponseFetchDriverLocation(liveTrackingModelList);
                    } else {
                        FieldAppDialog.serverErrorDialog(this, statusCode);
                    }
                }, error -> FieldAppDialog.serverExceptionDialog(this, error));
            }
        } catch (Exception ignored) {

        }

    }

    public void onJsonResponseFetchDriverLocation(List<IndividualLiveTrackingModel> liveTrackingList) {
        try {
            // Old employee markers are cleared first so a refresh does not stack duplicates.
            for (Marker employeeMarker : employeeMarkers) {
                employeeMarker.remove();
            }
            employeeMarkers.clear();
            // Each entry replaces the cab marker, so only the last entry's cab stays on the map,
            // while employee markers from all entries are kept. A null list or a bad coordinate
            // string throws and is ignored.
            for (int i = 0; i < liveTrackingList.size(); i++) {
                // Expected as "lat,lng"; the first part is the latitude.
                String cabSplit = liveTrackingList.get(i).getCurrentCabLatiLongi();
                String[] splitstring = cabSplit.split(",");
                double latitude = Double.valueOf(splitstring[0]);
                double longitude = Double.valueOf(splitstring[1]);
                LatLng carLatLng = new LatLng(latitude, longitude);

                if (carMarker != null) {
                    carMarker.remove();
                }

                carMarker = mapboxMap.addMarker(new MarkerOptions()
                        .position(carLatLng)
                        .icon(IconFactory.getInstance(this).fromResource(R.drawable.car_right)));

                drawTripMarkers(liveTrackingList.get(i));
            }
        } catch (Exception ignored) {
        }
    }

    private void drawTripMarkers(IndividualLiveTrackingModel individualLiveTrackingModel) {
        try {
            if (mapboxMap != null) {
                // Cab and base positions are parsed again from the model; the cab becomes the
                // route origin and the base the destination.
                String currentLatlngsplit = individualLiveTrackingModel.getCurrentCabLatiLongi();
                String[] currentLatlngSplit = currentLatlngsplit.split(",");

                String baseLatlng = individualLiveTrackingModel.getBaseLatLong();
                String[] baseLatlngSplit = baseLatlng.split(",");

                LatLng cabLatLng = new LatLng(Double.parseDouble(currentLatlngSplit[0]),
                        Double.parseDouble(currentLatlngSplit[1]));
                LatLng baseLatLng = new LatLng(Double.parseDouble(baseLatlngSplit[0]),
                        Double.parseDouble(baseLatlngSplit[1]));

                List<LatLng> waypoints = new ArrayList<>();

                // Each employee becomes a waypoint in list order and a marker titled with the
                // name. The icon uses the 1-based index, so the third employee gets the drawable
                // named "emp_3".
                for (int i = 0; i < individualLiveTrackingModel.getEmpDetails().size(); i++) {
                    String empLatLngStr = individualLiveTrackingModel.getEmpDetails().get(i).getEmplatlng();
                    String[] empLatLon = empLatLngStr.split(",");
                    double latitude = Double.parseDouble(empLatLon[0]);
                    double longitude = Double.parseDouble(empLatLon[1]);

                    LatLng position = new LatLng(latitude, longitude);
                    waypoints.add(position);

                    int drwableId = getEmployeeMarkerResId(i + 1);
                    employeeMarkers.add(mapboxMap.addMarker(new MarkerOptions().position(position)
                            .icon(IconFactory.getInstance(this).fromResource(drwableId))
                            .title(individualLiveTrackingModel.getEmpDetails().get(i).getName())));
                }

                // Uses the cab as the route origin, the base as its destination, and the employees
                // as stops in order.
                requestRouteByOptimization(cabLatLng, baseLatLng, waypoints);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchDirectionsSdk(LatLng source, LatLng destination, List<LatLng> waypoints) {
        try {
            MapmyIndiaDirections.Builder directionAPI = MapmyIndiaDirections.builder();

            // Waypoints are added in list order before the origin and destination are set.
            for (LatLng latLng : waypoints) {
                directionAPI.addWaypoint(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }

            // Point.fromLngLat takes longitude first, the reverse of LatLng. One route is
            // requested with steps and full overview geometry.
            directionAPI.origin(Point.fromLngLat(source.getLongitude(), source.getLatitude()))
                    .destination(Point.fromLngLat(destination.getLongitude(), destination.getLatitude()))
                    .profile("route_adv")
                    .steps(true)
                    .alternatives(false)
                    .overview("full")
                    .build()
                    .enqueueCall(new Callback<DirectionsResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DirectionsResponse> call, @NonNull Response<DirectionsResponse> response) {

                            // A 200 reply with a null body draws nothing and shows no message;
                            // other status codes show the response message.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    List<DirectionsRoute> results = response.body().routes();
                                    if (results.size() > 0) {
                                        DirectionsRoute direction = results.get(0);
                                        // The route geometry is decoded with precision 6, unlike
                                        // the precision 5 used for the server's JSON in
                                        // parseDirectionsJson.
                                        List<Point> directionList = PolylineUtils.decode(Objects.requireNonNull(direction.geometry()), 6);
                                        drawRoutePolyline(directionList);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "No Direction Available", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DirectionsResponse> call, @NonNull Throwable t) {
                            // Any transport failure shows the same message as an empty route list.
                            Toast.makeText(getApplicationContext(), "No Direction Available", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    private int getEmployeeMarkerResId(int id) {
        // Looks up a drawable by the name "emp_" plus the number; getIdentifier returns 0 when no
        // such drawable exists.
        return getResources().getIdentifier("emp_" + id, "drawable", getPackageName());
    }

    @Override
    public void onClick(View v) {
        // Returns the current selectedLocation, which may have moved since the start, under the
        // INTENT_SELECT_GEO_CODE key with RESULT_OK.
        if (v.getId() == R.id.btn_select_location) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("INTENT_SELECT_GEO_CODE", selectedLocation);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle item selection
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.refresh_page) {
            doServerCallFetchDriverLocation();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.livetracking_menu, menu);
        // The swap item from the shared menu has no use on this screen, so it is hidden.
        menu.findItem(R.id.swap_emp).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void requestRouteByOptimization(LatLng sourcePoint, LatLng destinationPoint, List<LatLng> wayPoints) {
        try {
            StringBuilder uwaypoints = new StringBuilder();
            // "Y" sends a prepared directions URL through the branch server, "F" lets the branch
            // server compute the route from points, and any other value calls the directions SDK
            // directly; the comparisons ignore case.
            if (readPreference.getMapOptimization().equalsIgnoreCase("Y")) {
                String apiKey = readPreference.getMmiKeys();

                if (wayPoints.size() > 0) {
                    for (LatLng latLng : wayPoints) {
                        // Each waypoint is written as "lng,lat;" with a trailing semicolon; for
                        // (12.9, 77.5) and (13.0, 77.6) this gives "77.5,12.9;77.6,13.0;". With no
                        // waypoints the string stays empty.
                        uwaypoints.append(latLng.getLongitude()).append(",").append(latLng.getLatitude()).append(";");
                    }
                }

                // The URL is built from the stored key, origin, destination and waypoint string,
                // with the driving mode.
                String date = RouteWayPointsXMLParser.getMmiDirectionUrl(apiKey, sourcePoint, destinationPoint, String.valueOf(uwaypoints), "driving");
                requestMapApiRoute(date);
            } else {
                if (readPreference.getMapOptimization().equalsIgnoreCase("F")) {

                    if (wayPoints.size() > 0) {
                        for (LatLng latLng : wayPoints) {
                            uwaypoints.append(latLng.getLongitude()).append(",").append(latLng.getLatitude()).append(";");
                        }
                    }

                    requestDirectionsFromServer(sourcePoint, destinationPoint, String.valueOf(uwaypoints));
                } else {
                    fetchDirectionsSdk(sourcePoint, destinationPoint, wayPoints);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseDirectionsJson(String responseData) {
        try {
            // Parses the directions JSON relayed by the server and draws its first route; any
            // exception, including a null route list, shows a parsing error toast and is logged.
            DirectionsResponse directionsResponse = DirectionsResponse.fromJson(responseData);
            List<DirectionsRoute> results = directionsResponse.routes();
            if (results.size() > 0) {
                DirectionsRoute direction = results.get(0);
                // Decoded with precision 5 here, unlike the SDK reply path.
                List<Point> directionList = PolylineUtils.decode(Objects.requireNonNull(direction.geometry()), 5);
                drawRoutePolyline(directionList);
            } else {
                Toast.makeText(getApplicationContext(), "No Direction Available", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error : Parsing Geocode", Toast.LENGTH_LONG).show();
            CommonCode.log(TAG, e);
        }

    }

    private void drawRoutePolyline(List<Point> directionList) {
        try {
            ArrayList<LatLng> polylinePoints = new ArrayList<>();

            // The previous route line is removed first so each response replaces rather than adds.
            if (routePolyline != null) {
                routePolyline.remove();
            }

            // Point stores longitude first, so each point is rebuilt as a LatLng from latitude and
            // longitude.
            for (Point point : directionList) {
                polylinePoints.add(new LatLng(point.latitude(), point.longitude()));
            }

            // The loading text is hidden once a route is ready; it is only assigned in route mode,
            // which is the mode that reaches this.
            loadingText.setVisibility(View.GONE);

            routePolyline = mapboxMap.addPolyline(new PolylineOptions()
                    .addAll(polylinePoints)
                    .color(Color.BLUE)
                    .width(5.5f));

            // The camera fits the bounds of every route point with 30 pixels of padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.includes(polylinePoints);
            LatLngBounds latLngBounds = builder.build();

            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawRouteFromCoordinates(List<String> coordinates) {
        try {
            // Each string is "lat,lng", the reverse of Point's order; an empty list shows a toast
            // and draws nothing.
            if (coordinates.size() > 0) {
                List<Point> directionList = new ArrayList<>();
                for (String latLong : coordinates) {
                    String[] split = latLong.split(",");
                    double latitude = Double.parseDouble(split[0]);
                    double longitude = Double.parseDouble(split[1]);
                    directionList.add(Point.fromLngLat(longitude, latitude));
                }
                drawRoutePolyline(directionList);
            } else {
                Toast.makeText(getApplicationContext(), "No Direction Available", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The branch server calls the prepared URL and returns its JSON directions reply in getData.
     */
    private void requestMapApiRoute(String url) {
        try {
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface mAuthenticationService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

            MapApiReqModel mapApiReqModel = new MapApiReqModel();
            // The route id is read from the intent again, the same value assignRouteId holds.
            mapApiReqModel.setAssignRouteId(getIntent().getIntExtra("INTENT_ASSIGN_ROUTE_ID", 0));
            mapApiReqModel.setOperation("FieldApp");
            mapApiReqModel.setRequestFrom("FieldApp");
            mapApiReqModel.setUriString(url);

            Observable<Response<MapApiReqModel>> mapApiReqModelObservable = mAuthenticationService.getMapApiResponse(mapApiReqModel);

            // A status of "SUCCESS", in any case, sends the data string to parseDirectionsJson;
            // any other status shows the server's message, and transport errors open the exception
            // dialog.
            liveTrackingSubscription = RxJavaNetworkRequest.performAsyncRequest(mapApiReqModelObservable, (Response<MapApiReqModel> response) -> {
                MapApiReqModel responseModel = response.body();
                if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                    parseDirectionsJson(responseModel.getData());
                } else {
                    Toast.makeText(getApplicationContext(), responseModel.getMessage(), Toast.LENGTH_LONG).show();
                }
            }, error -> FieldAppDialog.serverExceptionDialog(this, error));

        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * Unlike the other request methods there is no try block here, so exceptions reach the catch
     * in requestRouteByOptimization.
     */
    private void requestDirectionsFromServer(LatLng sourcePoint, LatLng destinationPoint, String waypoints) {
        RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
        RetrofitServiceInterface mAuthenticationService = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

        MapApiReqModel mapApiReqModel = new MapApiReqModel();
        mapApiReqModel.setAssignRouteId(getIntent().getIntExtra("INTENT_ASSIGN_ROUTE_ID", 0));
        // Origin and destination go as "lat,lng", while the waypoint string passed in uses
        // "lng,lat;".
        mapApiReqModel.setOrigin(sourcePoint.getLatitude() + "," + sourcePoint.getLongitude());
        mapApiReqModel.setOperation("live");
        mapApiReqModel.setRequestFrom("FieldApp");
        mapApiReqModel.setUriString("direction");
        mapApiReqModel.setDestination(destinationPoint.getLatitude() + "," + destinationPoint.getLongitude());
        mapApiReqModel.setWaypoints(waypoints);

        Observable<Response<MapApiReqModel>> mapApiReqModelObservable = mAuthenticationService.getMapApiResponse(mapApiReqModel);

        // On success the server's list of "lat,lng" strings is drawn; otherwise its message is
        // shown as a toast.
        liveTrackingSubscription = RxJavaNetworkRequest.performAsyncRequest(mapApiReqModelObservable, (Response<MapApiReqModel> response) -> {
            MapApiReqModel responseModel = response.body();
            if (responseModel.getStatus().equalsIgnoreCase("SUCCESS")) {
                drawRouteFromCoordinates(responseModel.getLatitudeLongitudeList());
            } else {
                Toast.makeText(getApplicationContext(), responseModel.getMessage(), Toast.LENGTH_LONG).show();
            }
        }, error -> FieldAppDialog.serverExceptionDialog(this, error));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView is forwarded lifecycle calls only when it was created, which happens only
        // while the map is enabled.
        if (mapEnabled) {
            mapView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapEnabled) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapEnabled) {
            mapView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapEnabled) {
            mapView.onStop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapEnabled) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapEnabled) {
            mapView.onLowMemory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapEnabled) {
            mapView.onDestroy();
        }

        // Unsubscribes the last request started, so its callback cannot run after the activity is
        // destroyed.
        if (liveTrackingSubscription != null) {
            liveTrackingSubscription.unsubscribe();
        }
    }
}
