/*
 * Backend stand-in (see BackendStandIn): home screen: the vendors of a facility, which a transport
 * user picks from before the vendor screens. Vendors come from the seed's vendors table.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class HomeCalls {

    private final BackendStandIn server;
    private final Data data;

    HomeCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.on("fieldApp/vendorDetailsByFacility", this::vendorDetailsByFacility);
    }

    /**
     * The vendors of the user's branch in the facilities the app sends ("combinedFacility", ids
     * joined by commas); an unknown user gets an empty list.
     */
    private JsonArray vendorDetailsByFacility(BackendStandIn.Request request) {
        JsonArray reply = new JsonArray();
        JsonObject user = data.find("users", "userId", request.integer("userId"));
        if (user == null)
            return reply;
        for (JsonObject vendor : data.vendorsAt(Data.number(user, "branchId"),
                Data.idsWithoutSpaces(request.str("combinedFacility")))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("vendorId", Data.number(vendor, "vendorId"));
            entry.addProperty("vendorName", Data.text(vendor, "vendorName"));
            entry.addProperty("cityName", Data.text(vendor, "cityName"));
            entry.addProperty("centerName", Data.text(vendor, "centerName"));
            reply.add(entry);
        }
        return reply;
    }
}
