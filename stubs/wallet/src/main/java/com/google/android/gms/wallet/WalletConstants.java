package com.google.android.gms.wallet;

/**
 * Stand-in of Google Pay's WalletConstants (play-services-wallet isn't served here): the environment the
 * pay screen asks for.
 */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
