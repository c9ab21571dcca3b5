/*
 * Builds request URLs for Google's Directions XML service, downloads the response and parses it
 * into a DOM Document, and flattens that document into a list of LatLng points. It also builds a
 * route URL string for a second routing service that takes coordinates longitude first. A clientId
 * of "Na" (in any case) selects a URL that carries apiKey as a plain key. Any other value selects
 * a URL with a client parameter, signed with HMAC-SHA1 using apiKey decoded as URL-safe Base64.
 * Signing relies on shared state: setSigningKey must fill signingKey before signUrl reads it.
 * fetchDirectionDocument returns null on any failure, and getDirection does not accept null.
 */
package com.evravex.field.utils;

import android.util.Base64;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RouteWayPointsXMLParser {

    /**
     * Used in two ways: appended as the key parameter in keyed URLs, and decoded as the HMAC
     * secret for signed ones.
     */
    private String apiKey;
    /**
     * "Na" in any case switches to keyed URLs; any other value is sent as the client parameter. A
     * null value fails at the equalsIgnoreCase check: fetchDirectionDocument then returns null,
     * and getGoogleDirectionUrl throws.
     */
    private String clientId;
    /**
     * Raw HMAC key bytes, rewritten on every signed build and read only by signUrl.
     */
    private byte[] signingKey;

    public RouteWayPointsXMLParser(String key, String id) {
        this.apiKey = key;
        this.clientId = id;
    }

    /**
     * wayPoints must not be null; an empty string leaves out the waypoints parameter. Waypoints
     * are inserted as given, without the optimize:false prefix that the keyed form adds. A failure
     * before the unsigned URL is assigned, such as a null wayPoints, makes the method return the
     * empty string.
     */
    private String buildSignedDirectionUrl(LatLng start, LatLng end, String wayPoints, String mode) {
        String signedUrl = "";
        try {
            String baseUrl = "", query = "";
            if (!wayPoints.isEmpty()) {
                baseUrl = "https://maps.googleapis.com/maps/api/directions/xml?origin=";
                query = "&destination=" + end.latitude + "," + end.longitude + "&waypoints=" + wayPoints + "&sensor=false&units=metric&mode=" + mode + "&client=" + clientId;
            } else {
                baseUrl = "https://maps.googleapis.com/maps/api/directions/xml?origin=";
                query = "&destination=" + end.latitude + "," + end.longitude + "&sensor=false&units=metric&mode=" + mode + "&client=" + clientId;
            }

            String directionUrl = baseUrl + start.latitude + "," + start.longitude + query;
            // falls back to the unsigned URL if signing fails
            signedUrl = directionUrl;
            setSigningKey(apiKey);
            URL url = new URL(directionUrl);
            // java.net.URL splits off the path and the query, and only those are signed. signUrl
            // returns path?query&signature=..., and the scheme and host are put back in front of
            // it.
            String signature = signUrl(url.getPath(), url.getQuery());
            signedUrl = url.getProtocol() + "://" + url.getHost() + signature;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return signedUrl;
    }

    /**
     * Coordinates are written as lat,lng using Double's string form, so a start of (12.97, 77.59)
     * gives origin=12.97,77.59. The optimize:false| prefix keeps the waypoints in the given order.
     * Nothing is URL-encoded.
     */
    private String buildKeyedDirectionUrl(LatLng start, LatLng end, String wayPoints, String mode) {
        String url = "";
        if (!wayPoints.isEmpty()) {
            url = "https://maps.googleapis.com/maps/api/directions/xml?origin=" + start.latitude + "," + start.longitude + "&destination=" + end.latitude + "," + end.longitude + "&waypoints=optimize:false|" + wayPoints + "&sensor=false&units=metric&mode=" + mode + "&key=" + apiKey;
        } else {
            url = "https://maps.googleapis.com/maps/api/directions/xml?origin=" + start.latitude + "," + start.longitude + "&destination=" + end.latitude + "," + end.longitude + "&sensor=false&units=metric&mode=" + mode + "&key=" + apiKey;
        }
        return url;
    }

    /**
     * Finds every step element at any depth, in document order. For each step it appends the
     * start_location, then all decoded polyline points, then the end_location. If a step lacks one
     * of those children, findChildIndex returns -1, item(-1) returns null, and the next call
     * throws NullPointerException. A non-numeric lat or lng throws NumberFormatException. A
     * document with no steps gives an empty list.
     */
    public static ArrayList<LatLng> getDirection(Document doc) {
        ArrayList<LatLng> listGeopoints = new ArrayList<LatLng>();
        NodeList nl1 = doc.getElementsByTagName("step");
        if (nl1.getLength() > 0) {
            for (int i = 0; i < nl1.getLength(); i++) {
                Node node1 = nl1.item(i);
                NodeList nl2 = node1.getChildNodes();

                Node locationNode = nl2.item(findChildIndex(nl2, "start_location"));
                NodeList nl3 = locationNode.getChildNodes();
                Node latNode = nl3.item(findChildIndex(nl3, "lat"));
                double lat = Double.parseDouble(latNode.getTextContent());
                Node lngNode = nl3.item(findChildIndex(nl3, "lng"));
                double lng = Double.parseDouble(lngNode.getTextContent());
                listGeopoints.add(new LatLng(lat, lng));

                locationNode = nl2.item(findChildIndex(nl2, "polyline"));
                nl3 = locationNode.getChildNodes();
                latNode = nl3.item(findChildIndex(nl3, "points"));
                ArrayList<LatLng> arr = decodePolyline(latNode.getTextContent());
                for (int j = 0; j < arr.size(); j++) {
                    listGeopoints.add(new LatLng(arr.get(j).latitude, arr.get(j).longitude));
                }

                locationNode = nl2.item(findChildIndex(nl2, "end_location"));
                nl3 = locationNode.getChildNodes();
                latNode = nl3.item(findChildIndex(nl3, "lat"));
                lat = Double.parseDouble(latNode.getTextContent());
                lngNode = nl3.item(findChildIndex(nl3, "lng"));
                lng = Double.parseDouble(lngNode.getTextContent());
                listGeopoints.add(new LatLng(lat, lng));
            }
        }

        return listGeopoints;
    }

    /**
     * Coordinates go longitude first, so lng 77.59 and lat 12.97 become 77.59,12.97. via is placed
     * directly between "origin;" and the destination, so it must be empty or end with ";" to keep
     * the segments apart. None of the parts is encoded.
     */
    public static String getMmiDirectionUrl(String authToken, com.mapbox.mapboxsdk.geometry.LatLng start,
            com.mapbox.mapboxsdk.geometry.LatLng end, String via, String mode) {
        String directionUrl = "";
        String origin = "" + start.getLongitude() + "," + start.getLatitude();
        String finalDest = "" + end.getLongitude() + "," + end.getLatitude();
        directionUrl = "https://apis.mapmyindia.com/advancedmaps/v1/" + authToken + "/route_adv/" + mode + "/" + origin + ";" + via + finalDest + "?alternatives=true&geometries=polyline&overview=full&exclude=&steps=true&region=ind";

        return directionUrl;
    }

    Document fetchDirectionDocument(LatLng start, LatLng end, String wayPoints, String mode) {
        HttpURLConnection con = null;
        InputStream in = null;
        try {
            String directionUrl;
            // Makes the same URL choice as getGoogleDirectionUrl.
            if (clientId.equalsIgnoreCase("Na")) {
                directionUrl = buildKeyedDirectionUrl(start, end, wayPoints, mode);
            } else {
                directionUrl = buildSignedDirectionUrl(start, end, wayPoints, mode);
            }

            URL url = new URL(directionUrl);

            // This is blocking network I/O, and on Android it must run off the main thread. A
            // failure here is caught below and turns into a null result.
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoOutput(false);
            con.setDoInput(true);
            con.connect();

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
                // Refusing DOCTYPE declarations and not expanding entity references stops the
                // parser from resolving entities declared in the response. If the first feature is
                // unsupported, parsing still goes ahead with only the second setting.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // parser does not support this feature
            }
            dbf.setExpandEntityReferences(false);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            in = con.getInputStream();
            // The whole response is parsed here, so closing the stream and the connection in
            // finally does not affect the returned Document. An error HTTP status makes
            // getInputStream throw, and the method returns null.
            Document doc = builder.parse(in);

            return doc;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to release
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Returns the URL without fetching it. The signed form can come back unsigned or empty under
     * the failures described at buildSignedDirectionUrl.
     */
    public String getGoogleDirectionUrl(LatLng start, LatLng end, String wayPoints, String mode) {
        String directionUrl;
        if (clientId.equalsIgnoreCase("Na")) {
            directionUrl = buildKeyedDirectionUrl(start, end, wayPoints, mode);
        } else {
            directionUrl = buildSignedDirectionUrl(start, end, wayPoints, mode);
        }

        return directionUrl;
    }

    private void setSigningKey(String key) {
        // Maps the URL-safe Base64 alphabet back to the standard one before decoding. Invalid
        // input makes Base64.decode throw IllegalArgumentException, which buildSignedDirectionUrl
        // catches.
        String newKey = key.replace('-', '+').replace('_', '/');
        signingKey = Base64.decode(newKey, Base64.DEFAULT);
    }

    /**
     * Compares direct children by exact node name and returns the first match. Whitespace text
     * nodes are named "#text", so they never match. A result of -1 means the child is absent.
     */
    private static int findChildIndex(NodeList nodeList, String name) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals(name))
                return i;
        }

        return -1;
    }

    /**
     * Decodes the encoded-polyline format. Each value is a run of characters minus 63, read as
     * 5-bit groups with the lowest group first, where 0x20 marks that more groups follow. Values
     * are deltas added to the running lat and lng, then divided by 1E5. Example: "_p~iF" gives
     * groups 0, 17, 31, 10 and 7, so result is 7700000, shifted to 3850000, which is 38.5. An
     * empty string gives an empty list, and a string cut off mid-value throws
     * StringIndexOutOfBoundsException.
     */
    private static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> listPoints = new ArrayList<LatLng>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            // Undoes the sign folding, where an odd result means a negative value: 1 gives -1, 2
            // gives 1 and 3 gives -2.
            int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            LatLng p = new LatLng(lat / 1E5, lng / 1E5);
            listPoints.add(p);
        }

        return listPoints;
    }

    /**
     * Returns path?query&signature=..., with no scheme or host. signingKey must already be set.
     * The signature is URL-safe Base64 of HMAC-SHA1 computed over exactly path?query.
     */
    private String signUrl(String resource, String query) throws NoSuchAlgorithmException,
            InvalidKeyException, UnsupportedEncodingException,
            URISyntaxException {

        // Retrieve the proper URL components to sign
        String toSign = resource + "?" + query;

        // Get an HMAC-SHA1 signing key from the raw key bytes
        SecretKeySpec sha1Key = new SecretKeySpec(signingKey, "HmacSHA1");

        // Get an HMAC-SHA1 Mac instance and initialize with the signing key
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(sha1Key);

        // Compute the HMAC signature on the input data bytes
        byte[] rawHmac = mac.doFinal(toSign.getBytes());

        // Convert raw bytes to Base64
        String signature = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        // Make the signature URL-safe
        String urlEncoded = signature.replace('+', '-').replace('/', '_');
        // Return signature
        return toSign + "&signature=" + urlEncoded;

    }
}
