package stubs.backend;

/**
 * The back-end stand-in's PaymentApi paths ({@link BackendServer}): contracts, pay info, payments and their history, auto-pay, reconciliation acts and their queue.
 */
final class PaymentEndpoints {
    private PaymentEndpoints() {
    }

    static void register(BackendServer s, BackendState st) {
    }
}
