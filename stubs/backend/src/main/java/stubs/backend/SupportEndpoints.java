package stubs.backend;

/**
 * The back-end stand-in's SmApi and NotificationApi paths ({@link BackendServer}): support themes, regions and contacts, appeals and their files, FAQ, documents, messages and notifications.
 */
final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
