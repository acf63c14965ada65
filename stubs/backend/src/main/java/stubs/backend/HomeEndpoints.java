package stubs.backend;

/**
 * The back-end stand-in's ObjectApi paths of the main screen ({@link BackendServer}): the facilities with their zones (arming), the alarm, the queue, stories, balance and fee.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
