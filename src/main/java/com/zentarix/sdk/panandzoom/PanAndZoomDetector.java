/*
 * Turns touches on a view into pan, pinch-zoom, tap, side-tap, double-tap and fling events for a
 * video shown in it. onTouch feeds each event to a gesture detector, whose double-tap callback
 * toggles zoom, then runs a mode machine (CLICK, DRAG, ZOOM, NONE) over the action. Moves call
 * doPan or doZoom. These compute a crop window in video pixels from the committed left, top and
 * scale plus the gesture in progress, and pass the four side crops to the handler. The pending
 * newLeft, newTop and newScale become committed only when a pointer lifts.
 */
package com.zentarix.sdk.panandzoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zentarix.sdk.logger.abstraction.Logger;

import androidx.core.view.GestureDetectorCompat;

public class PanAndZoomDetector implements View.OnTouchListener {

    //Common zoom settings
    private static final String TAG = "PanAndZoomListener";
    private static final float ZOOM_MAX = 8;


    //last touch mode
    private static final int NONE = 3;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int CLICK = 0;

    /**
     * Squared distance, so a fling needs a drag longer than 100 pixels.
     */
    private static final long FLING_RANGE_LIMIT_2 = 10000;
    private static final long FLING_TIME_LIMIT = 1000;

    /**
     * A click is a side tap when it lands in the outer 15% of the view width on either side.
     */
    private static final float SIDE_CLICK_AREA_RELATIVE = 0.15f;
    /**
     * Minimum finger spacing in pixels for a pinch to start or be applied.
     */
    private static final float SPACE_ZOOM = 30f;
    /**
     * Raw pixels a touch must travel before a click becomes a drag.
     */
    private static final float SPACE_DRAG = 20f;
    private static final long DOUBLE_TAP_TIME_LIMIT = 600;

    /**
     * input view
     */
    private View mChildView;

    /**
     * touch detector for Gesture detection
     */
    private GestureDetectorCompat mDetector;

    /**
     * last touch mMode
     */
    private int mMode = NONE;

    /**
     * Start point
     */
    private PointF mStart = new PointF();

    /**
     * Middle point to zoom at
     */
    private PointF mMidPoint = new PointF();

    /**
     * initial distance between fingers (for zooming)
     */
    private float mOldDist = 1f;

    /**
     * Initial scale factor of the view
     */
    private float scale = 1f;

    /**
     * Ratio of video height to view height
     */
    private float ratio = 1f;

    /**
     * Initial left position of the view
     */
    private float left = 0;

    /**
     * Initial top position of the view
     */
    private float top = 0;

    /**
     * New left position of the view
     */
    private float newLeft = 0;

    /**
     * New top position of the view
     */
    private float newTop = 0;

    /**
     * New scale factor of the view
     */
    private float newScale = 1f;

    /**
     * Width of the view
     */
    private float viewWidth = 0;

    /**
     * Height of the view
     */
    private float viewHeight = 0;

    /**
     * Actual width of the video
     */
    private int videoWidth = 0;

    /**
     * Actual height of the video
     */
    private int videoHeight = 0;

    /**
     * Time of the last ACTION_DOWN, used to tell a fling from a slow drag; reset to 0 after a
     * fling fires.
     */
    private long mActionDownTimestamp = 0;
    private long mClickTimestamp = 0;

    private final PanAndZoomEventsHandler panAndZoomEventsHandler;

    private final Logger log;

    /**
     * Scale from the last doZoom; zoom() reads it to choose between zooming in and resetting.
     */
    private float zoomValue = 0;

    public PanAndZoomDetector(View view,
                              Context context,
                              PanAndZoomEventsHandler handler,
                              Logger logger) {
        super();
        this.log = logger;
        this.panAndZoomEventsHandler = handler;
        this.mChildView = view;

        this.mDetector = new GestureDetectorCompat(context, new MyGestureListener());
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        private MyGestureListener() {
        }

        /**
         * doZoom scales by newDist/mOldDist, so mOldDist*2 doubles the scale and
         * mOldDist/zoomValue gives scale/zoomValue. Example: from scale 1 a double tap gives
         * newScale 2; after ACTION_UP commits 2, the next gives 2/2 = 1, the full frame.
         */
        public void zoom(MotionEvent e) {
            initDragInfo(e);
            initZoomInfo(e, true);
            if (zoomValue > 1) {
                doZoom(mOldDist / zoomValue);
            } else {
                doZoom(mOldDist * 2);
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!panAndZoomEventsHandler.isZoomEnabled())
                return false;

            zoom(e);
            return true;
        }
    }


    /**
     * for zooming action
     *
     * @param event
     * @param forceTap
     */
    private void initZoomInfo(MotionEvent event, boolean forceTap) {
        try {
            // A double tap anchors the zoom at the tap point, a pinch at the midpoint of the first
            // two pointers.
            if (forceTap) {
                mMidPoint.set(event.getX(0), event.getY(0));
            } else if (event.getPointerCount() > 1) {
                mMidPoint.set(
                        (event.getX(0) + event.getX(1)) / 2,
                        (event.getY(0) + event.getY(1)) / 2);
            }
        } catch (Exception e) {
            // On failure the previous midpoint is kept and the sizes below are still refreshed.
            log.error(e);
        }

        // Video size is fetched once and cached; a width of 0 means not yet known, so it is
        // fetched again next call.
        if (videoWidth == 0) {
            videoWidth = panAndZoomEventsHandler.getVideoWidth();
            videoHeight = panAndZoomEventsHandler.getVideoHeight();
        }
        // View pixels to video pixels using heights only; the same factor serves both axes.
        // Example: 1080-high video in a 540-high view gives 2.
        ratio = (float) videoHeight / (float) mChildView.getHeight();

        //update width and height if changed
        viewWidth = mChildView.getWidth();
        viewHeight = mChildView.getHeight();

    }


    /**
     * to move.
     *
     * @param rawX
     * @param rawY
     */
    public void doPan(final float rawX, final float rawY) {
        // Uses the committed scale; at 1 the whole frame is shown and there is nothing to move.
        if (scale <= 1)
            return;
        float panX = rawX;
        float panY = rawY;
        //count new left and top (with automatic fitting the limits)
        newLeft = left - ((panX * ratio) / newScale);
        newLeft = Math.max(0, newLeft);
        newTop = top - ((panY * ratio) / newScale);
        newTop = Math.max(0, newTop);

        // What remains of the video after the offset and the visible span (view size * ratio /
        // newScale). Continuing with 1920-wide video and view: 1920 - 380 - 960 = 580.
        float cropRight = (videoWidth - newLeft) - (viewWidth * ratio) / newScale;
        float cropBottom = (videoHeight - newTop) - (viewHeight * ratio) / newScale;

        // A negative crop means the window ran past the edge, so the offset is pulled back until
        // the window ends exactly there.
        if (cropRight < 0) {
            newLeft = (videoWidth - 0) - (viewWidth * ratio) / newScale;
            cropRight = 0;
        }
        if (cropBottom < 0) {
            newTop = (videoHeight - 0) - (viewHeight * ratio) / newScale;
            cropBottom = 0;
        }
        log.debug("panX = " + panX + "; panY = " + panY);
        log.debug("CROP: left = " + newLeft + "; top = " + newTop + "; right = " + cropRight + "; bottom = " + cropBottom);
        // Casts truncate here, while doZoom rounds.
        panAndZoomEventsHandler.cropSidesToZoom((int) newLeft,
                (int) newTop,
                (int) cropRight,
                (int) cropBottom);

    }

    /**
     * to zoom view
     *
     * @param newDist
     */
    public void doZoom(final float newDist) {
        /*
         * This is heart of zooming
         */

        //count new zoom scale
        newScale = Math.max(Math.min(ZOOM_MAX, scale * newDist / mOldDist), 1f);
        // newScale is the committed scale times the spacing ratio, clamped to 1..ZOOM_MAX; spacing
        // 200 to 300 from scale 1 gives 1.5.
        zoomValue = newScale;
        //count new left and top (with automatic fitting the limits)
        newLeft = left + ((1f / scale - 1f / newScale) * (mMidPoint.x * ratio));
        newLeft = Math.max(0, newLeft);
        newTop = top + ((1f / scale - 1f / newScale) * (mMidPoint.y * ratio));
        newTop = Math.max(0, newTop);

        float cropRight = (videoWidth - newLeft) - (viewWidth * ratio) / newScale;
        float cropBottom = (videoHeight - newTop) - (viewHeight * ratio) / newScale;

        if (cropRight < 0) {
            newLeft = (videoWidth - 0) - (viewWidth * ratio) / newScale;
            cropRight = 0;
        }
        if (cropBottom < 0) {
            newTop = (videoHeight - 0) - (viewHeight * ratio) / newScale;
            cropBottom = 0;
        }

        log.debug("CROP: " + "mMidPoint.x = " + mMidPoint.x
                + "; mMidPoint.y = " + mMidPoint.y
                + "; videoWidth = " + videoWidth
                + "; videoHeight = " + videoHeight
                + "; newSCALE = " + newScale
                + "; scale = " + scale
                + "; ratio = " + ratio
                + "; viewWidth = " + viewWidth
                + "; viewHeight = " + viewHeight
        );
        log.debug("CROP: " + "left = " + newLeft + "; top = " + newTop + "; right = " + cropRight + "; bottom = " + cropBottom
                        + "old left = " + left + "; old top = " + top
        );

        panAndZoomEventsHandler.cropSidesToZoom(Math.round(newLeft),
                Math.round(newTop),
                Math.round(cropRight),
                Math.round(cropBottom));
    }


    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves events to the view while zoom is off.
        if (!panAndZoomEventsHandler.isZoomEnabled())
            return false;

        // Every event reaches the detector first so it can spot double taps regardless of the mode
        // below.
        mDetector.onTouchEvent(event);

        // ongoing actions
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initDragInfo(event);
                log.debug("ACTION_DOWN - CLICK " + event.getActionIndex());
                mMode = CLICK;
                mActionDownTimestamp = System.currentTimeMillis();
                break;

            // Lifting one of several fingers commits the crop; the remaining finger does nothing
            // until the next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mMode = NONE;
                left = newLeft;
                top = newTop;
                scale = newScale;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                Log.i(TAG, "ACTION_POINTER_1_DOWN");
                // Commits a drag in progress so the pinch starts from the position already
                // reached.
                if (mMode == DRAG) {
                    left = newLeft;
                    top = newTop;
                }
                // Fingers closer than SPACE_ZOOM drop to NONE; otherwise mOldDist becomes the
                // reference spacing doZoom divides by.
                if (event.getPointerCount() > 1) {
                    mOldDist = spacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    log.debug("==oldDist:" + mOldDist + "===");
                    // limit zoom to 30 screen space unit
                    if (mOldDist < SPACE_ZOOM) {
                        mMode = NONE;

                    } else {
                        mMode = ZOOM;
                        initZoomInfo(event, false);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // A click stays a click until the raw position is SPACE_DRAG or more from the down
                // point.
                if (mMode == CLICK && !(spacing(mStart.x, mStart.y, event.getRawX(), event.getRawY()) >= SPACE_DRAG)) {
                    log.debug("ACTION_MOVE - CLICK");
                    break;
                }
                if (mMode == CLICK) mMode = DRAG;

                if (mMode == DRAG) {
                    log.debug("ACTION_MOVE - DRAG");
                    // Offsets are measured from the down point, since doPan applies them to the
                    // committed left and top.
                    doPan(event.getRawX() - mStart.x, event.getRawY() - mStart.y);

                } else if (mMode == ZOOM) {
                    log.debug("ACTION_MOVE - ZOOM");
                    if (event.getPointerCount() > 1) {
                        float newDist = spacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                        // limit zoom to 30 screen space unit
                        if (newDist >= SPACE_ZOOM) {
                            doZoom(newDist);
                        }
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
                log.debug("ACTION_UP");
                float panX = 0;
                float panY = 0;
                if (mMode == DRAG) {
                    panX = (event.getRawX() - mStart.x);
                    panY = (event.getRawY() - mStart.y);

                    // A fling is a drag ended within FLING_TIME_LIMIT ms of touch-down; e.g. 80
                    // and 70 px give 6400 + 4900 = 11300 > 10000.
                    if (((System.currentTimeMillis() - mActionDownTimestamp) < FLING_TIME_LIMIT)) {
                        if ((panX * panX + panY * panY) > FLING_RANGE_LIMIT_2) {
                            panAndZoomEventsHandler.onLandscapeFling();
                            mActionDownTimestamp = 0;
                        }
                    }
                }

                if (mMode == CLICK) {
                    log.debug("mode= onTouchDitect");
                    panAndZoomEventsHandler.onPanAndZoomClick();
                    float xPosition = event.getX();
                    // Distance from the centre as a fraction of width; beyond 0.35 is a side band.
                    // Example: width 1000, x 100 gives 0.4.
                    if (Math.abs(0.5f - (xPosition / mChildView.getWidth())) > (0.5f - SIDE_CLICK_AREA_RELATIVE)) {
                        panAndZoomEventsHandler.onLandscapeSideTap();
                    }
                    long timeStamp = System.currentTimeMillis();
                    // Each click stamps mClickTimestamp, so the second of two clicks under 600 ms
                    // apart reports both a click and a double tap.
                    if ((timeStamp - mClickTimestamp) < DOUBLE_TAP_TIME_LIMIT) {
                        panAndZoomEventsHandler.onLandscapeDoubleTap();
                    }
                    mClickTimestamp = timeStamp;
                }

                // Also commits a double-tap zoom, which the detector computed on the second tap's
                // ACTION_DOWN.
                mMode = NONE;
                left = newLeft;
                top = newTop;
                scale = newScale;
                break;
            default:
                log.debug("UNRECOGNIZED TOUCH EVENT");
        }

        return true; // indicate event was handled
    }

    /**
     * for dragging action
     *
     * @param event
     */
    private void initDragInfo(MotionEvent event) {
        mStart.set(event.getRawX(), event.getRawY());
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(float x, float y, float x1, float y1) {
        float delx = x - x1;
        float dely = y - y1;
        return (float) Math.sqrt(delx * delx + dely * dely);
    }

}
