package com.evravex.field.utils;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.evravex.field.activity.IndividualLiveTrackingActivity;
import com.evravex.field.presenter.IndividualLiveTrackingActivityPresenter;
import com.evravex.field.sharedPreference.ReadPreference;

import org.w3c.dom.Document;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches a driving route from the Directions API off the main thread and hands its points to the
 * activity's presenter (getDirectionPreExecute before, handleGetDirectionResult after).
 * <p>
 * The single parameter is a map with the keys Constant.TXT_ORIGIN_LAT, TXT_ORIGIN_LONG,
 * TXT_DESTINATION_LAT, TXT_DESTINATION_LONG, TXT_ROUTE_WAY_POINTS ("lat,lng|lat,lng", may be
 * missing) and TXT_DIRECTIONS_MODE (Constant.TXT_MODE_DRIVING when missing). The signing key and
 * client id are the saved Google keys.
 */
public class GetDirectionAsyncTask extends AsyncTask<Map<String, String>, Object, ArrayList<LatLng>> {

    private static final String TAG = "GetDirectionAsyncTask";

    private final WeakReference<IndividualLiveTrackingActivity> activityReference;
    private final String googleCryptoKey;
    private final String googleClientId;

    public GetDirectionAsyncTask(IndividualLiveTrackingActivity activity) {
        this.activityReference = new WeakReference<>(activity);
        ReadPreference readPreference = new ReadPreference(activity);
        this.googleCryptoKey = readPreference.getGoogleCryptoKey();
        this.googleClientId = readPreference.getGoogleClientId();
    }

    /**
     * The presenter is looked up when needed, because this task may be created inside the
     * presenter's own constructor, before the activity holds it.
     */
    private IndividualLiveTrackingActivityPresenter getPresenter() {
        IndividualLiveTrackingActivity activity = activityReference.get();
        if (activity == null || activity.isFinishing())
            return null;
        return activity.mIndividualLiveTrackingActivityPresenter;
    }

    @Override
    protected void onPreExecute() {
        IndividualLiveTrackingActivityPresenter presenter = getPresenter();
        if (presenter != null)
            presenter.getDirectionPreExecute();
    }

    @SafeVarargs
    @Override
    protected final ArrayList<LatLng> doInBackground(Map<String, String>... params) {
        try {
            Map<String, String> values = params[0];
            LatLng origin = new LatLng(Double.parseDouble(values.get(Constant.TXT_ORIGIN_LAT)),
                    Double.parseDouble(values.get(Constant.TXT_ORIGIN_LONG)));
            LatLng destination = new LatLng(Double.parseDouble(values.get(Constant.TXT_DESTINATION_LAT)),
                    Double.parseDouble(values.get(Constant.TXT_DESTINATION_LONG)));
            String wayPoints = values.get(Constant.TXT_ROUTE_WAY_POINTS);
            String mode = values.get(Constant.TXT_DIRECTIONS_MODE);

            RouteWayPointsXMLParser parser = new RouteWayPointsXMLParser(googleCryptoKey, googleClientId);
            Document document = parser.fetchDirectionDocument(origin, destination,
                    wayPoints != null ? wayPoints : "", mode != null ? mode : Constant.TXT_MODE_DRIVING);
            if (document == null)
                return null;
            return RouteWayPointsXMLParser.getDirection(document);
        } catch (Exception e) {
            CommonCode.log(TAG, e);
            return null;
        }
    }

    /**
     * A failed fetch hands over an empty list, so the presenter still hides its loading text.
     */
    @Override
    protected void onPostExecute(ArrayList<LatLng> route) {
        IndividualLiveTrackingActivityPresenter presenter = getPresenter();
        if (presenter != null)
            presenter.handleGetDirectionResult(route != null ? route : new ArrayList<>());
    }
}
