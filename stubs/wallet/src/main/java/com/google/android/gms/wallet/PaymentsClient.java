package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in of Google Pay's PaymentsClient (play-services-wallet isn't served here). It answers unpaid:
 * the payment sheet is never shown and every request ends cancelled. Only test code sets {@link #paidToken},
 * and then the request ends paid, with that token as the card's payment token.
 */
public class PaymentsClient {
    /** Test code only: the token of a paid answer; null (the default) answers unpaid. */
    public static volatile String paidToken;

    PaymentsClient() {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String token = paidToken;
        return token == null ? Tasks.forCanceled() : Tasks.forResult(PaymentData.paid(token));
    }
}
