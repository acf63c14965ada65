/*
 * Holds the single process-wide VlcPlayerFactory: init creates it from the application context, a
 * second init throws, and getFactory throws until init has run. initWithDefaultOptions passes null
 * so the factory falls back to its default options.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;

import java.util.List;

public class ZentarixVlcPlayerSdk {
    private static VlcPlayerFactory factory;

    public static VlcPlayerFactory getFactory() {
        // The field is read into a local, so the null check and the return see the same value.
        VlcPlayerFactory factory = ZentarixVlcPlayerSdk.factory;
        if (factory == null) {
            throw new IllegalStateException("ZentarixVlcPlayerSdk is not inited yet");
        }
        return factory;
    }

    public static void init(Context context, List<String> vlcOptions) {
        if (factory != null) {
            throw new IllegalStateException("ZentarixVlcPlayerSdk is already inited");
        }
        factory = new VlcPlayerFactory(context.getApplicationContext(), vlcOptions);
    }

    public static void initWithDefaultOptions(Context context) {
        init(context, null);
    }
}
