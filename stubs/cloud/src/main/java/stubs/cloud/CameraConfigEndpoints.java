package stubs.cloud;

/**
 * The cloud stand-in's camera configuration paths ({@link CloudServer}) that the camera settings screens reach
 * through the SDK (camera properties, config updates).
 */
final class CameraConfigEndpoints {
    private CameraConfigEndpoints() {
    }

    static void register(CloudServer s, CloudState st) {
    }
}
