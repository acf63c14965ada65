/*
 * Declares what a video host view must offer: seven integer layout modes, sizing inputs from the
 * video and its container, starting and stopping video output on the surface, and two callbacks.
 * One callback signals that the surface is ready and the other reports new sizes. Callers feed
 * sizes through presetSizes or setSizes and then call relayoutSurface to apply them.
 */
package com.zentarix.sdk.player;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IVideoLayout {
    int SURFACE_BEST_FIT = 0;
    int SURFACE_FIT_HORIZONTAL = 1;
    int SURFACE_FIT_VERTICAL = 2;
    int SURFACE_FILL = 3;
    int SURFACE_16_9 = 4;
    int SURFACE_4_3 = 5;
    int SURFACE_ORIGINAL = 6;

    /**
     * Because of the source-only IntDef, lint flags any int passed to changeRatio that is not one
     * of the seven constants; nothing is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ SURFACE_BEST_FIT, SURFACE_FIT_HORIZONTAL, SURFACE_FIT_VERTICAL, SURFACE_FILL, SURFACE_16_9,
            SURFACE_4_3, SURFACE_ORIGINAL })
    @interface SurfaceLayout {
    }

    void changeRatio(@SurfaceLayout int ratio);

    Point getBounds();

    float getNumDenRatio();

    View getSurfaceView();

    int getVideoBottomPadding();

    int getVideoHeight();

    int getVideoWidth();

    boolean gotLayoutSizes();

    void presetSizes(int videoWidth, int videoHeight);

    void relayoutSurface();

    /**
     * Сбрасывает размеры области отображения, признак полученных размеров и рассчитанное соотношение сторон.
     */
    void reset();

    void restartPlayback();

    void setSizes(int layoutWidth, int layoutHeight, int surfaceWidth, int surfaceHeight);

    void setSurfaceLayoutChangedListener(ISurfaceLayoutChangedListener surfaceLayoutChangedListener);

    void setSurfaceReadyListener(ISurfaceReadyListener surfaceReadyListener);

    void startPlayback();

    void stopPlayback();

    void updateCurrentZoom(boolean zoomed);

    void resetVideoBottomPadding();

    interface ISurfaceReadyListener {
        void onSurfaceReady(IVideoLayout layout);
    }

    interface ISurfaceLayoutChangedListener {
        /**
         * In VlcVideoLayout, the last two arguments carry the computed surface width and height,
         * not pixel aspect ratio values.
         */
        void onSurfaceLayoutChanged(IVideoLayout layout, int width, int height, int sarWidth, int sarHeight);
    }
}
