/*
 * Backend stand-in (see BackendStandIn): home screen: the vendors of a facility.
 */
package stub.backend;

class HomeCalls {

    private final BackendStandIn server;
    private final Data data;

    HomeCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
    }
}
