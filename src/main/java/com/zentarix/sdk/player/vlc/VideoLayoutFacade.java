/*
 * Wraps the player view that the layout inflated, either a SurfaceView or a TextureView found by
 * fixed ids, and connects it to LibVLC's video output. The constructor throws when the expected
 * view is missing. assignAsVideoView attaches at once for a SurfaceView or an already available
 * TextureView. Otherwise it defers the attach to a listener that fires when the texture becomes
 * available. Only the newest listener stays active: replacing it or detaching the view switches
 * the previous one off.
 */
package com.zentarix.sdk.player.vlc;

import android.graphics.SurfaceTexture;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.libvlc.interfaces.IVLCVout;

import com.cyrafen.krona.R;

class VideoLayoutFacade {
    private final LayoutType layoutType;
    private SurfaceView surfaceView;
    private TextureView textureView;
    private SurfaceTextureListenerImpl surfaceTextureListener;

    public VideoLayoutFacade(View rootView, LayoutType layoutType) {
        this.layoutType = layoutType;
        if (layoutType == LayoutType.SURFACE) {
            // Only the view that matches layoutType is looked up, so the other field stays null;
            // assignAsVideoView relies on that to choose its path.
            surfaceView = rootView.findViewById(R.id.zentarixPlayerSdkSurfaceView);
            if (surfaceView == null) {
                throw new IllegalArgumentException("unable to find SurfaceView in layout");
            }
        } else if (layoutType == LayoutType.TEXTURE) {
            textureView = rootView.findViewById(R.id.zentarixPlayerSdkTextureView);
            if (textureView == null) {
                throw new IllegalArgumentException("unable to find TextureView in layout");
            }
        }
    }

    /**
     * Tries to glue IVLCVout and underlying View.
     * IVLCVOut.attachViews() should be called when underlying view is ready, which is not always true.
     *
     * @param ivlcVout         IVLCVout instance to be notified or called
     * @param videoLayoutListener object that implements IVLCVout.OnNewVideoLayoutListener
     */
    public void assignAsVideoView(final IVLCVout ivlcVout, VlcVideoLayout videoLayoutListener) {
        // A non-null surfaceView means SURFACE type; otherwise textureView is the field the
        // constructor filled.
        if (surfaceView != null) {
            ivlcVout.attachViews(videoLayoutListener);
        } else {
            if (textureView.isAvailable()) {
                ivlcVout.attachViews(videoLayoutListener);
            } else {
                // Switching off the previous listener stops a stale callback from attaching views
                // a second time with an older IVLCVout or layout.
                if (surfaceTextureListener != null) {
                    surfaceTextureListener.setIsActive(false);
                }
                surfaceTextureListener = new SurfaceTextureListenerImpl(ivlcVout, videoLayoutListener);
                textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
        }
    }

    public View getSurface() {
        if (layoutType == LayoutType.SURFACE) {
            return surfaceView;
        } else if (layoutType == LayoutType.TEXTURE) {
            return textureView;
        }
        // Reached only when layoutType is null, since both enum values return above and the
        // constructor accepts null without throwing.
        throw new IllegalStateException("cannot find view for layoutType " + layoutType);
    }

    public void setVideoView(IVLCVout ivlcVout) {
        if (layoutType == LayoutType.SURFACE) {
            ivlcVout.setVideoView(surfaceView);
        } else if (layoutType == LayoutType.TEXTURE) {
            ivlcVout.setVideoView(textureView);
        }
    }

    public void onViewDetach() {
        if (surfaceTextureListener != null) {
            surfaceTextureListener.setIsActive(false);
        }
    }

    public static class SurfaceTextureListenerImpl implements TextureView.SurfaceTextureListener {
        /**
         * Weak references let the pending listener, held by the TextureView, drop the output and
         * layout; if either has been collected, the callback does nothing.
         */
        private final WeakReference<IVLCVout> ivlcVoutRef;
        private final WeakReference<VlcVideoLayout> videoLayoutWeakReference;
        /**
         * Starts true and is cleared by the facade when this listener is replaced or the view is
         * detached.
         */
        private final AtomicBoolean isActive = new AtomicBoolean(true);

        public SurfaceTextureListenerImpl(IVLCVout ivlcVout, VlcVideoLayout videoLayoutListener) {
            this.ivlcVoutRef = new WeakReference<>(ivlcVout);
            this.videoLayoutWeakReference = new WeakReference<>(videoLayoutListener);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (!isActive.get()) {
                return;
            }
            IVLCVout ivlcVout = this.ivlcVoutRef.get();
            VlcVideoLayout videoLayoutListener = this.videoLayoutWeakReference.get();
            if (ivlcVout != null && videoLayoutListener != null) {
                ivlcVout.attachViews(videoLayoutListener);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // not need notify iVlcVout
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells TextureView that it must not release the SurfaceTexture after
            // this call.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

        public void setIsActive(boolean active) {
            this.isActive.set(active);
        }
    }
}
