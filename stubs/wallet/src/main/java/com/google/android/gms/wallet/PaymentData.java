package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Stand-in of Google Pay's PaymentData (play-services-wallet isn't served here). It answers unpaid: no
 * result intent carries payment data.
 */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
