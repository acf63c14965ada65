package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Stand-in of Google Pay's PaymentData (play-services-wallet isn't served here). It answers unpaid: no
 * result intent carries payment data, unless test code set {@link PaymentsClient#paidToken}.
 */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    /** A paid answer: the card's payment token where the app reads it (paymentMethodData.tokenizationData.token). */
    static PaymentData paid(String token) {
        return new PaymentData("{\"paymentMethodData\":{\"type\":\"CARD\",\"tokenizationData\":"
                + "{\"type\":\"PAYMENT_GATEWAY\",\"token\":" + org.json.JSONObject.quote(token) + "}}}");
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
