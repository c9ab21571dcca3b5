/*
 * Backend stand-in (see BackendStandIn): check-in, available drivers, check-out and changes of checked-in entities.
 */
package stub.backend;

class CheckInCalls {

    private final BackendStandIn server;
    private final Data data;

    CheckInCalls(BackendStandIn server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
    }
}
