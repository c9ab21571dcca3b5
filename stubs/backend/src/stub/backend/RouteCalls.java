/*
 * Backend stand-in (see BackendStandIn): routes and live tracking, and the map services' directions.
 */
package stub.backend;

class RouteCalls {

    private final BackendStandIn server;
    private final Data data;

    RouteCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
    }
}
