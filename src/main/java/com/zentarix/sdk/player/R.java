package com.zentarix.sdk.player;

public final class R {
    private R() {
    }
}
