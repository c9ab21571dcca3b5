// Stand-in for the unserved map SDK, written from the app's calls.
package com.mmi.services.api.directions;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mapbox.geojson.Point;
import com.mmi.services.account.MapmyIndiaAccountManager;
import com.mmi.services.api.directions.models.DirectionsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A route request. The URL is
 * BASE_URL + restKey + "/" + profile + "/driving/" + "lng,lat;..." + query, with the origin, the
 * waypoints in the order added, then the destination, and a query of geometries=polyline6 followed
 * by overview, alternatives and steps where set.
 */
public final class MapmyIndiaDirections {

    private static final String BASE_URL = "https://apis.mapmyindia.com/advancedmaps/v1/";

    private static DirectionsService service;

    private final String url;

    private MapmyIndiaDirections(String url) {
        this.url = url;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sends the GET request; the callback runs on the main looper with the parsed reply, or with
     * onFailure for a network or parse error.
     */
    public void enqueueCall(Callback<DirectionsResponse> callback) {
        service().getRoute(url).enqueue(callback);
    }

    private static synchronized DirectionsService service() {
        if (service == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(DirectionsService.class);
        }
        return service;
    }

    private interface DirectionsService {
        @GET
        Call<DirectionsResponse> getRoute(@Url String url);
    }

    public static final class Builder {

        private final List<Point> waypoints = new ArrayList<>();
        private Point origin;
        private Point destination;
        private String profile = "route_adv";
        private String overview;
        private Boolean alternatives;
        private Boolean steps;

        Builder() {
        }

        public Builder origin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        /**
         * Waypoints are visited in the order they are added.
         */
        public Builder addWaypoint(Point waypoint) {
            waypoints.add(waypoint);
            return this;
        }

        /**
         * The routing resource path segment, "route_adv" unless set.
         */
        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder overview(String overview) {
            this.overview = overview;
            return this;
        }

        public Builder alternatives(Boolean alternatives) {
            this.alternatives = alternatives;
            return this;
        }

        public Builder steps(Boolean steps) {
            this.steps = steps;
            return this;
        }

        /**
         * Reads the REST API key from MapmyIndiaAccountManager.
         */
        public MapmyIndiaDirections build() {
            StringBuilder coordinates = new StringBuilder(formatPoint(origin));
            for (Point waypoint : waypoints) {
                coordinates.append(';').append(formatPoint(waypoint));
            }
            coordinates.append(';').append(formatPoint(destination));

            StringBuilder url = new StringBuilder(BASE_URL)
                    .append(MapmyIndiaAccountManager.getInstance().getRestAPIKey())
                    .append('/').append(profile).append("/driving/")
                    .append(coordinates)
                    .append("?geometries=polyline6");
            if (overview != null) {
                url.append("&overview=").append(overview);
            }
            if (alternatives != null) {
                url.append("&alternatives=").append(alternatives);
            }
            if (steps != null) {
                url.append("&steps=").append(steps);
            }
            return new MapmyIndiaDirections(url.toString());
        }

        /** "lng,lat", the order the app's own direction URL uses. */
        private static String formatPoint(Point point) {
            return point.longitude() + "," + point.latitude();
        }
    }
}
