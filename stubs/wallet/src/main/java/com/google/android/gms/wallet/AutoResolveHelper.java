package com.google.android.gms.wallet;

/**
 * Stand-in of Google Pay's AutoResolveHelper (play-services-wallet isn't served here): the result code
 * MainActivity reads from a Google Pay activity result.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }
}
