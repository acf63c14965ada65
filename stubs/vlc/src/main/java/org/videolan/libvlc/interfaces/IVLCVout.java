/*
 * Stand-in for libVLC (org.videolan.android:libvlc-all 3.4.7), whose native player cannot run
 * here. The app compiles against the real library; on the tests' and the start's class path these
 * classes replace it. Only the members the app calls; it decodes nothing.
 */
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;
import android.view.TextureView;

public interface IVLCVout {
    void setVideoView(SurfaceView view);

    void setVideoView(TextureView view);

    void attachViews(OnNewVideoLayoutListener listener);

    void detachViews();

    boolean areViewsAttached();

    void setWindowSize(int width, int height);

    interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
                              int sarNum, int sarDen);
    }
}
