package stubs.backend;

/**
 * The back-end stand-in's FcmApi/UserApi device paths ({@link BackendServer}): the push devices of the customer, registered by token.
 */
final class DeviceEndpoints {
    private DeviceEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
