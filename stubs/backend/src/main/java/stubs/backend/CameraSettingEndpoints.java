package stubs.backend;

/**
 * The back-end stand-in's VideoApi paths of the camera settings ({@link BackendServer}): mode, Wi-Fi, rename, event notifications.
 */
final class CameraSettingEndpoints {
    private CameraSettingEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
