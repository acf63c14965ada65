package com.zentarix.sdk.panandzoom;

/**
 * What a PanAndZoomDetector asks of and reports to the video view it zooms.
 */
public interface PanAndZoomEventsHandler {
    boolean isZoomEnabled();

    int getVideoWidth();

    int getVideoHeight();

    /** Crops the video by these amounts on each side, which shows the zoomed part. */
    void cropSidesToZoom(int left, int top, int right, int bottom);

    void onPanAndZoomClick();

    void onLandscapeFling();

    void onLandscapeSideTap();

    void onLandscapeDoubleTap();
}
