/*
 * Backend stand-in (see BackendStandIn): drivers, vehicles, approvals and their documents.
 */
package stub.backend;

class DriverVehicleCalls {

    private final BackendStandIn server;
    private final Data data;

    DriverVehicleCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
    }
}
