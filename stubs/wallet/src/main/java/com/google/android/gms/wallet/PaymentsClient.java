package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in of Google Pay's PaymentsClient (play-services-wallet isn't served here). It answers unpaid:
 * the payment sheet is never shown and every request ends cancelled.
 */
public class PaymentsClient {
    PaymentsClient() {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forCanceled();
    }
}
