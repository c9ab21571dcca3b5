/*
 * Backend stand-in (see BackendStandIn): route hazards, escorts and supervisors.
 */
package stub.backend;

class HazardEscortCalls {

    private final BackendStandIn server;
    private final Data data;

    HazardEscortCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
    }
}
