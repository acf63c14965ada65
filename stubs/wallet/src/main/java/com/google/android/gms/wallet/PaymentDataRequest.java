package com.google.android.gms.wallet;

/**
 * Stand-in of Google Pay's PaymentDataRequest (play-services-wallet isn't served here): the request
 * JSON, kept as given.
 */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
