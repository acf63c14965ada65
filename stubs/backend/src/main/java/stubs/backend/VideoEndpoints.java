package stubs.backend;

/**
 * The back-end stand-in's VideoApi paths of the camera screens ({@link BackendServer}): cameras, player tokens, tariffs, snapshots, archive, export.
 */
final class VideoEndpoints {
    private VideoEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
