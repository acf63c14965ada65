/*
 * A RelativeLayout that inflates a SurfaceView or TextureView player layout and sizes its inner
 * frame and video surface to fit the video and the chosen ratio mode. LibVLC reports the video
 * geometry through onNewVideoLayout, which stores the sizes and pixel aspect ratio and then calls
 * relayoutSurface; presetSizes can supply sizes before that happens. relayoutSurface works out the
 * bounds, the display aspect ratio, and then the frame and surface sizes, and pushes them into
 * layout params and to the listener. setPlayer must come before startPlayback, stopPlayback or any
 * relayout with known video sizes.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zentarix.sdk.player.IVideoLayout;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import com.cyrafen.krona.R;

public class VlcVideoLayout extends RelativeLayout implements IVideoLayout, IVLCVout.OnNewVideoLayoutListener {
    /**
     * Marks aspectRatio and videoFrameBottomPadding as not yet computed.
     */
    private final static int UNDEFINED = -1;
    private boolean mPlaybackStarted;
    private ViewGroup playerLayout;
    private FrameLayout frame;

    private @SurfaceLayout
    int ratio;
    /**
     * When true, updateBounds takes the bounds from the frame's layout params instead of the
     * display size, and relayoutSurface skips the orientation swap.
     */
    private boolean currentFramedMode;
    private boolean gotLayoutSizes = false;
    /**
     * When set, new video layouts keep the cached aspectRatio instead of clearing it.
     */
    private boolean hasZoom = false;
    private double aspectRatio = UNDEFINED;
    private int videoFrameBottomPadding = UNDEFINED;
    private int sarNum;
    private int sarDen;
    private int videoHeight;
    private int videoWidth;
    private int videoVisibleHeight;
    private int videoVisibleWidth;
    /**
     * A boundsWidth of zero means the bounds are stale; reset zeroes them and the next
     * relayoutSurface refills them.
     */
    private int boundsWidth;
    private int boundsHeight;
    private MediaPlayer player;
    private VideoLayoutFacade videoLayoutFacade;
    private ISurfaceLayoutChangedListener surfaceLayoutChangedListener;
    private ISurfaceReadyListener surfaceReadyListener;

    public VlcVideoLayout(Context context) {
        super(context);
        init(context, LayoutType.SURFACE);
    }

    public VlcVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutType.SURFACE);
    }

    public VlcVideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, LayoutType.SURFACE);
    }

    public VlcVideoLayout(Context context, LayoutType layoutType) {
        super(context);
        init(context, layoutType);
    }

    private MediaPlayer getMediaPlayer() {
        if (player == null) {
            throw new IllegalStateException("Player must be initialized.");
        }
        return player;
    }

    private boolean isAspectRatioCalculated() {
        return aspectRatio != UNDEFINED;
    }

    private void resetAspectRatio() {
        this.aspectRatio = UNDEFINED;
    }

    private void init(Context context, LayoutType layoutType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView;
        if (layoutType == LayoutType.SURFACE) {
            rootView = inflater.inflate(R.layout.zentarix_sdk_vlc_player_layout_surface, this, true);
        } else {
            rootView = inflater.inflate(R.layout.zentarix_sdk_vlc_player_layout_texture, this, true);
        }
        // The ratio defaults to best fit with framed mode off; the facade gets the inflated root
        // so it can look up its own view.
        ratio = SURFACE_BEST_FIT;
        currentFramedMode = false;

        playerLayout = findViewById(R.id.zentarixPlayerSdkLayout);
        frame = findViewById(R.id.zentarixPlayerSdkSurfaceLayout);

        videoLayoutFacade = new VideoLayoutFacade(rootView, layoutType);
    }

    private void updateBounds() {
        if (currentFramedMode) {
            ViewGroup.LayoutParams lp = frame.getLayoutParams();
            int w = lp.width;
            int h = lp.height;
            // Checking w * h != 0 alone would accept MATCH_PARENT (-1) for both sides, hence the
            // positive checks. Any non-positive size turns framed mode off until
            // setFramedMode(true) is called again.
            if (w * h != 0 && w > 0 && h > 0) {
                boundsWidth = w;
                boundsHeight = h;
            } else {
                currentFramedMode = false;
            }
        }
        if (!currentFramedMode) {
            Point size = new Point();
            // Uses the full display size, so in non-framed mode the bounds ignore this view's own
            // size.
            WindowManager wm = (WindowManager) frame.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(size);
            boundsWidth = size.x;
            boundsHeight = size.y;
        }
    }

    @Override
    public void changeRatio(@SurfaceLayout int ratio) {
        // Setting the same ratio does nothing; otherwise the cached aspect ratio is dropped so
        // calculateAspectRatio picks a value for the new mode.
        if (ratio != this.ratio) {
            this.ratio = ratio;
            resetAspectRatio();
            relayoutSurface();
        }
    }

    @Override
    public Point getBounds() {
        ViewGroup.LayoutParams lp = frame.getLayoutParams();
        // Returns the frame's current layout params, which may hold MATCH_PARENT or WRAP_CONTENT
        // constants instead of pixels until setSizes writes them.
        return new Point(lp.width, lp.height);
    }

    @Override
    public void onDetachedFromWindow() {
        // Switching off the pending texture listener stops a late availability callback from
        // attaching views to a detached layout.
        videoLayoutFacade.onViewDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            relayoutSurface();
        }
    }

    /**
     * Registers usage of this instance as normal
     * {@link org.videolan.libvlc.interfaces.IVLCVout.OnNewVideoLayoutListener}.
     * <p>
     * This listener callback is called when native Vlc library detects
     * that video dimensions are changed or video is initiated.
     *
     * @param vlcVout            {@link IVLCVout} instance
     * @param width              video width: can be unsynchronized to real media
     * @param height             video height: can be unsynchronized to real media
     * @param videoVisibleWidth  Visible video width
     * @param videoVisibleHeight Visible video height
     * @param sarNum             Pixel Aspect Ratio numerator
     * @param sarDen             Pixel Aspect Ratio denumerator
     */
    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int videoVisibleWidth, int videoVisibleHeight,
                                 int sarNum, int sarDen) {
        // A zero width or height means there is no picture yet; the callback is ignored and
        // gotLayoutSizes keeps its value.
        if (width * height == 0) {
            return;
        }
        if (!this.hasZoom) {
            resetAspectRatio();
        }
        this.videoWidth = width;
        this.videoHeight = height;

        this.videoVisibleWidth = videoVisibleWidth;
        this.videoVisibleHeight = videoVisibleHeight;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
        // The padding is captured only on the first layout until resetVideoBottomPadding is
        // called; for example, a 1920x1088 frame with 1080 visible rows gives 8.
        if (this.videoFrameBottomPadding == UNDEFINED) {
            this.videoFrameBottomPadding = height - videoVisibleHeight;
        }
        this.gotLayoutSizes = true;
        relayoutSurface();
        // The listener is told on every valid layout callback, not only the first.
        if (surfaceReadyListener != null) {
            surfaceReadyListener.onSurfaceReady(this);
        }
    }

    @Override
    public void presetSizes(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoVisibleWidth = this.videoWidth;
        this.videoVisibleHeight = this.videoHeight;
        this.sarNum = 1;
        this.sarDen = 1;
        relayoutSurface();
        // reset runs after the relayout, so it drops the bounds and aspect ratio just used and
        // clears gotLayoutSizes; the next relayout computes them again.
        reset();
    }

    @Override
    public void relayoutSurface() {
        if (boundsWidth == 0) {
            updateBounds();
        }
        // With no video size there is nothing to fit and the player is not touched, so this path
        // works before setPlayer.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        IVLCVout vlcVout = getMediaPlayer().getVLCVout();
        if (vlcVout != null) {
            vlcVout.setWindowSize(boundsWidth, boundsHeight);
        }

        double lw = playerLayout.getWidth();
        double lh = playerLayout.getHeight();
        Configuration config = frame.getContext().getResources().getConfiguration();
        boolean isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;

        if (!currentFramedMode) {
            // меняем стороны местами, если границы не соответствуют текущей ориентации
            if (boundsWidth > boundsHeight && isPortrait || boundsWidth < boundsHeight && !isPortrait) {
                lw = boundsHeight;
                lh = boundsWidth;
            }
        }
        // The player layout may not be measured yet; returning here leaves sizing to the next
        // changed onLayout.
        if (lw * lh == 0) {
            return;
        }

        double displayWidth;
        // The display width applies the pixel aspect ratio: 720 visible columns with a sar of
        // 64/45 give 1024.
        if (sarDen == sarNum) {
            displayWidth = videoVisibleWidth;
        } else {
            displayWidth = videoVisibleWidth * (double) sarNum / sarDen;
        }

        double lar = lw / lh;


        // The value is cached between calls; only reset, changeRatio or an unzoomed
        // onNewVideoLayout clears it.
        if (!isAspectRatioCalculated()) {
            calculateAspectRatio(displayWidth);
        }

        // SURFACE_FILL has no case, so it keeps the full layout size lw by lh and stretches the
        // video.
        switch (ratio) {
            case SURFACE_ORIGINAL:
                lh = videoVisibleHeight;
                lw = displayWidth;
                break;

            case SURFACE_4_3:
            case SURFACE_16_9:
            case SURFACE_BEST_FIT:
                // For example, a 1080x1920 layout (lar 0.5625) showing 16:9 video is narrower than
                // the video, so the width stays 1080 and the height becomes 607.5.
                if (lar < aspectRatio) {
                    lh = lw / aspectRatio; // фиксируем по ширине
                } else {
                    lw = lh * aspectRatio; // фиксируем по высоте
                }
                break;
            case SURFACE_FIT_HORIZONTAL:
                lh = lw / aspectRatio;
                break;
            case SURFACE_FIT_VERTICAL:
                lw = lh * aspectRatio;
                break;
        }

        // The surface is scaled by total size over visible size so that only the visible area
        // fills the frame. A frame height of 607.5 with 1088 total and 1080 visible rows gives
        // ceil(612.0) = 612.
        int surfaceX = (int) Math.ceil(lw * videoWidth / videoVisibleWidth);
        int surfaceY = (int) Math.ceil(lh * videoHeight / videoVisibleHeight);
        int frameX = (int) Math.floor(lw);
        int frameY = (int) Math.floor(lh);

        setSizes(frameX, frameY, surfaceX, surfaceY);

        // setSizes only edits layout params; these requests make the views apply them.
        frame.requestLayout();
        frame.invalidate();
        videoLayoutFacade.getSurface().requestLayout();
        videoLayoutFacade.getSurface().invalidate();
        if (surfaceLayoutChangedListener != null) {
            surfaceLayoutChangedListener.onSurfaceLayoutChanged(this, frameX, frameY, surfaceX, surfaceY);
        }
    }

    @Override
    public void reset() {
        this.boundsWidth = 0;
        this.boundsHeight = 0;
        this.gotLayoutSizes = false;
        resetAspectRatio();
    }

    @Override
    public void restartPlayback() {
        stopPlayback();
        // Views are reattached, but playback that stopPlayback paused is not resumed here.
        startPlayback();
    }

    /**
     * Explicitly sets vertical and horizontal size of element (Both View and Frame)
     *
     * @param frameX   Horizontal size of Frame
     * @param frameY   Vertical size of Frame
     * @param surfaceX Horizontal size of Surface
     * @param surfaceY Vertical size of Surface
     */
    @Override
    public void setSizes(int frameX, int frameY, int surfaceX, int surfaceY) {
        ViewGroup.LayoutParams lp = videoLayoutFacade.getSurface().getLayoutParams();
        lp.width = surfaceX;
        lp.height = surfaceY;
        ViewGroup.LayoutParams frameLaout = frame.getLayoutParams();
        frameLaout.width = frameX;
        frameLaout.height = frameY;
    }

    @Override
    public void startPlayback() {
        // The mPlaybackStarted flag, toggled by startPlayback and stopPlayback, prevents attaching
        // twice.
        if (mPlaybackStarted) {
            return;
        }
        reset();
        mPlaybackStarted = true;
        IVLCVout ivlcVout = getMediaPlayer().getVLCVout();
        // Any earlier views are detached before the facade sets the view and attaches, which may
        // wait until the TextureView is available.
        ivlcVout.detachViews();
        videoLayoutFacade.setVideoView(ivlcVout);
        videoLayoutFacade.assignAsVideoView(ivlcVout, this);
        playerLayout.setKeepScreenOn(true);
        relayoutSurface();
    }

    @Override
    public void stopPlayback() {
        if (!mPlaybackStarted) {
            return;
        }
        // The playing state is read before detaching, and pause is issued only if the player was
        // playing.
        boolean isPause = !getMediaPlayer().isPlaying();
        mPlaybackStarted = false;
        getMediaPlayer().getVLCVout().detachViews();
        if (!isPause) {
            getMediaPlayer().pause();
        }

        playerLayout.setKeepScreenOn(false);
    }

    /**
     * Calculates display aspect ratio. Actually guesses what it should be according to media parameters
     */
    private void calculateAspectRatio(double displayWidth) {
        switch (ratio) {
            // The fixed modes ignore the video's own shape.
            case SURFACE_16_9:
                aspectRatio = 16d / 9d;
                break;
            case SURFACE_4_3:
                aspectRatio = 4d / 3d;
                break;
            case SURFACE_FILL:
            case SURFACE_FIT_HORIZONTAL:
            case SURFACE_FIT_VERTICAL:
            case SURFACE_BEST_FIT:
            case SURFACE_ORIGINAL:
                // The other modes use the video's shape, corrected by the pixel aspect ratio when
                // it is not 1:1.
                if (sarDen != sarNum) {
                    aspectRatio = displayWidth / videoVisibleHeight;
                } else {
                    aspectRatio = videoVisibleWidth / (double) videoVisibleHeight;
                }
                break;
        }
    }

    @Override
    public float getNumDenRatio() {
        // Before any layout both values are 0, giving NaN; float division does not throw.
        return (float) this.sarNum / this.sarDen;
    }

    @Override
    public View getSurfaceView() {
        return videoLayoutFacade.getSurface();
    }

    @Override
    public int getVideoBottomPadding() {
        // Reports 0 until the first layout callback has set the padding.
        return this.videoFrameBottomPadding == UNDEFINED ? 0 : this.videoFrameBottomPadding;
    }

    @Override
    public int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public boolean gotLayoutSizes() {
        return gotLayoutSizes;
    }

    @Override
    public void resetVideoBottomPadding() {
        this.videoFrameBottomPadding = UNDEFINED;
    }

    public void setFramedMode(boolean currentFramedMode) {
        // Takes effect at the next relayout, but bounds are fetched again only when boundsWidth is
        // 0, so reset is needed before new framed bounds are read.
        this.currentFramedMode = currentFramedMode;
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void setSurfaceLayoutChangedListener(ISurfaceLayoutChangedListener surfaceLayoutChangedListener) {
        this.surfaceLayoutChangedListener = surfaceLayoutChangedListener;
    }

    @Override
    public void setSurfaceReadyListener(IVideoLayout.ISurfaceReadyListener surfaceReadyListener) {
        this.surfaceReadyListener = surfaceReadyListener;
    }

    @Override
    public void updateCurrentZoom(boolean zoomed) {
        // Affects only later onNewVideoLayout calls, which then keep the cached aspect ratio.
        this.hasZoom = zoomed;
    }
}
