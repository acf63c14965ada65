package stubs.backend;

/**
 * The back-end stand-in's UserApi service paths ({@link BackendServer}): discounts, services with their devices, object types, orders.
 */
final class ServiceEndpoints {
    private ServiceEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
