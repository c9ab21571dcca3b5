/*
 * Backend stand-in (see BackendStandIn): inspections and their penalties.
 */
package stub.backend;

class InspectionCalls {

    private final BackendStandIn server;
    private final Data data;

    InspectionCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
    }
}
