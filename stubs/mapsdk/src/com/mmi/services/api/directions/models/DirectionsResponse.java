// Stand-in for the unserved map SDK, written from the app's calls.
package com.mmi.services.api.directions.models;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * A directions reply: {"routes":[{"geometry":"...", ...}, ...]}. Other fields are ignored.
 */
public class DirectionsResponse {

    private List<DirectionsRoute> routes;

    /**
     * Throws JsonSyntaxException for malformed JSON.
     */
    public static DirectionsResponse fromJson(String json) {
        return new Gson().fromJson(json, DirectionsResponse.class);
    }

    /**
     * Empty, never null, when the reply has no routes.
     */
    public List<DirectionsRoute> routes() {
        return routes != null ? routes : Collections.emptyList();
    }
}
