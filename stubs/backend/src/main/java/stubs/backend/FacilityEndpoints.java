package stubs.backend;

/**
 * The back-end stand-in's ObjectApi paths of the facility settings ({@link BackendServer}): name, door-phone code, KTS/KTSV tests, events, trusted persons, app access, suspension.
 */
final class FacilityEndpoints {
    private FacilityEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
