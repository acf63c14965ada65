/*
 * Custom Android view that draws one day of camera archive records as coloured bars on a zoomable,
 * horizontally scrollable 24-hour scale, with tick labels, a date badge, a playback slider and an
 * optional highlighted range. init supplies the gateway, the server and camera ids and the
 * delegate, and must come before touch handling or loading, because logging and requests go
 * through getGateway. updateArchiveRecords shows cached records first, then enqueues a gateway
 * call. Its result passes through setRecords, cropRecordsToDay and recalculateRecordsForRules into
 * mSelectedDayArchiveRecords under its lock, and onDraw reads that list. Touches go through
 * onTouchEvent to the gesture detectors and TimelineActionHandlerImpl. These move and resize the
 * pixel frame (mFrameX, mFrameW) that all drawing maps times into, and on release they switch
 * days, snap the frame back or select a record. The shown day is mDayIndex days from the moment
 * captured at construction; 0 means today.
 */
package com.zentarix.sdk.ui.timeline;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.zentarix.sdk.core.data.CameraTag;
import com.zentarix.sdk.core.legacy.SyncCache;
import com.zentarix.sdk.core.utils.DateTimeHelper;
import com.cyrafen.krona.R;
import com.zentarix.sdk.ui.timeline.ArchiveRecordsCache;
import com.zentarix.sdk.ui.timeline.colorization.ColorizationRule;
import com.zentarix.sdk.ui.timeline.colorization.DefaultUnavailableRecordRule;
import com.zentarix.sdk.ui.timeline.data.DataUtils;
import com.zentarix.sdk.ui.timeline.data.IArchiveRecord;
import com.zentarix.sdk.ui.timeline.data.ICallable;
import com.zentarix.sdk.ui.timeline.data.IGateway;

import compat.IconResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A view component, allowing display of the timeline with the archive records
 */
public final class Timeline extends View {
    /**
     * Static, yet assigned in initConstants from each instance's scaled density, so every Timeline
     * reads the values written by the most recently constructed one; they are OFFSET and
     * HALF_OFFSET in pixels.
     */
    private static float HALF_OFFSET_PX;
    private static float OFFSET_PX;

    /**
     * A double, so dividing a millisecond-of-day count by it gives a fraction of the day for the x
     * mapping and for centring.
     */
    public static final double MILLISECONDS_IN_A_DAY_AS_DOUBLE = TimeUnit.DAYS.toMillis(1);
    /**
     * Zoom percent ranges (0 to 100, from calculateCurrentScalePercent) that calcScaleParams maps
     * to a tick and label spacing; the START values are also the targets chosen by
     * calculateScaleFactorToDisplayTimeRange.
     */
    private static final float FIVE_MINUTES_SCALING_INTERVAL_START = 30.0F;
    private static final float FIVE_MINUTES_SCALING_INTERVAL_END = 74.99F;
    private static final float FOUR_HOUR_SCALING_INTERVAL_START = 0.0F;
    private static final float FOUR_HOUR_SCALING_INTERVAL_END = 0.49F;
    private static final float HALF_HOUR_SCALING_INTERVAL_START = 4.0F;
    private static final float HALF_HOUR_SCALING_INTERVAL_END = 7.99F;
    /**
     * Padding in scaled dp between each edge of a day frame and its 00:00 or 24:00 tick (OFFSET),
     * and half of it for placing the first and last labels (HALF_OFFSET).
     */
    private static final float HALF_OFFSET = 8.0F;
    /**
     * Tap limits checked on ACTION_UP: under 15 dp of movement, since distance returns dp, and a
     * press shorter than 1000 ms.
     */
    private static final int MAX_CLICK_DISTANCE = 15;
    private static final int MAX_CLICK_DURATION = 1000;
    private static final float OFFSET = 16.0F;
    private static final float ONE_HOUR_INTERVAL_SCALING_INTERVAL_START = 1.5F;
    private static final float ONE_HOUR_SCALING_INTERVAL_END = 3.99F;
    private static final float ONE_MINUTE_SCALING_INTERVAL_START = 75.0F;
    private static final float ONE_MINUTE_SCALING_INTERVAL_END = 100.0F;
    private static final float TEN_MINUTES_SCALING_INTERVAL_START = 8.0F;
    private static final float TEN_MINUTES_SCALING_INTERVAL_END = 29.99F;
    private static final float TWO_HOUR_SCALING_INTERVAL_START = 0.5F;
    private static final float TWO_HOUR_SCALING_INTERVAL_END = 1.49F;
    /**
     * Bounds of mScaleFactor. The frame is mViewW times the factor wide, so at 240 the 24 hours
     * span 240 view widths, about 6 minutes per view width.
     */
    private static final double SCALE_RANGE_MAX = 240;
    private static final double SCALE_RANGE_MIN = 1;
    private static final float SCALING_PERCENT_MAX = 100.0f;
    /**
     * Pixel sizes that initConstants derives from scaledDensity: tick lengths, label baseline,
     * slider bar and triangle, and date badge padding.
     */
    private int SCRATCH_LEN_S;
    private double SLIDER_BOTTOM_H;
    private double SLIDER_BOTTOM_W;
    private double SLIDER_W;
    private float LABEL_OFFSET_HORIZONTAL;
    private float LABEL_OFFSET_VERTICAL;
    private int SCRATCH_LEN_M;
    private int SCRATCH_LEN_L;
    private float LABEL_BASE_H;
    /**
     * Reused on every draw by drawDayScale: reset to midnight and advanced by the label interval
     * to produce tick labels; only its time of day affects the text.
     */
    private Calendar DRAWING_DATE_CALENDAR;


    /**
     * A fixed 24-hour day, used to turn millisecond differences into day counts and to step back
     * one day for the arrow date.
     */
    private static final int DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Represents overstretching of timeline view (in dp),
     * where step would cause the day change
     */
    private static final int DAY_CHG_OFFSET = 150;

    /**
     * Left edge and width in pixels of the selected day's frame. At rest the frame covers the view
     * (mFrameX <= 0 and mFrameX + mFrameW >= mViewW). During a swipe it can drift past either
     * edge, and onInteractionFinished uses that overshoot to decide on a day switch.
     */
    private float mFrameX;
    private float mFrameW;

    /**
     * Pixel width of the gap between neighbouring day frames that holds the arrow and the
     * neighbour's date; the constructor sets it to twice the arrow drawable's width when one is
     * styled.
     */
    private float mBoundMarkerW = 36;

    /**
     * Set by init; getGateway throws while it is null.
     */
    private IGateway mGateway;

    /**
     * View size from onSizeChanged; 0 until the first layout.
     */
    private int mViewW;
    private int mViewH;

    /**
     * Zoom level within [SCALE_RANGE_MIN, SCALE_RANGE_MAX]; onSizeChanged recomputes mFrameW as
     * mViewW times this value.
     */
    private double mScaleFactor = 1.0;

    /**
     * Receives selection, scale, day and loading events; it must be non-null before zooming or
     * switching days, because those paths call it without checking.
     */
    public TimelineDelegate mDelegate;

    /**
     * Moment captured at construction. getTimestamp adds day offsets to a copy, so derived
     * timestamps keep its time of day, and setDate measures day indexes from it.
     */
    private GregorianCalendar mLimDate;

    /**
     * Created once by initPainters; the colour setters change or recreate them.
     */
    private Paint mPaintSlider;
    private Paint mPaintDateBg;
    private Paint mPaintDate;
    private Paint mPaintScratch;
    private Paint mPaintScale;
    private Paint mPaintBkg;
    /**
     * Paint for highlight for whole rectangle
     */
    private Paint mSelectionPaint;
    /**
     * One dp in pixels; drawRecords widens any narrower slice to this so very short records stay
     * visible.
     */
    private int mMinLineWidth;

    /**
     * Memo for hasArchiveFor: the last answer and the position it was computed for;
     * selectArchiveRecordByTime zeroes the position so the next call recomputes.
     */
    public boolean mHasArchiveForCached;
    public long mHasArchiveForCachedPosition;

    /**
     * Width of left and right left and right bounds of selection
     */
    private final float widthOfSelectionBounds = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            2, this.getResources().getDisplayMetrics());
    /**
     * Min width of rectangle of selection
     */
    private final float minWidthOfSelection = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            1, this.getResources().getDisplayMetrics());

    /**
     * Whether to show or hide unavailable records.
     */
    private boolean mShowUnavailableRecords = true;

    /**
     * When false, touches, applyZoom, updateArchiveRecords and applyZoomToDisplayTimeRange (except
     * its reset case) do nothing.
     */
    private boolean mIsEnabled = true;

    /**
     * Day offset from mLimDate: 0 is today, -1 yesterday; swiping toward later days is blocked at
     * 0.
     */
    private int mDayIndex;

    /**
     * Absolute slider time; drawSlider shows it only inside the displayed day, so the 0 set by
     * init hides the slider.
     */
    private long mSliderTime;

    /**
     * Where the last tap ended; written on ACTION_UP and read by onInteractionFinished.
     */
    private PointF mClickPosition;

    /**
     * Rules passed to constructDrawingRecords. The constructor adds its rule first,
     * clearColorizationRules keeps that first entry, and changes take the selected-records lock.
     */
    private final List<ColorizationRule> mColorizationRules = new ArrayList<ColorizationRule>();

    private Drawable mArrowDrawable;

    /**
     * scaledDensity, used for all drawing sizes.
     */
    private float mDensScaleFactor;

    /**
     * density, used where dp are needed: tap distance and DAY_CHG_OFFSET.
     */
    private float mDensity;

    /**
     * Both detectors are created in init and onTouchEvent dereferences them, so touch handling
     * needs init first.
     */
    private GestureDetector mSwipeDetector;

    private ScaleGestureDetector mScaleDetector;


    /**
     * Day index whose records were last passed to setRecords; Integer.MAX_VALUE means none.
     * hasValidData compares it with mDayIndex to throttle reloads.
     */
    private int mArchiveLoadedDayIndex;
    private TimelineActionHandler mActionHandler;
    private ArchiveRecordsCache mArchiveRecordsCache;

    /**
     * Maps a requested day timestamp to the wall-clock time of its last request; read by the
     * throttle in updateArchiveRecords and by archiveUpdateDelay.
     */
    private Map<Long, Long> mArchiveRecordsLastRequest;
    /**
     * Server and camera ids from init, joined into the cache key and into the CameraTag for
     * requests.
     */
    private String mServerId;
    private Integer mCameraId;

    /**
     * In this class only onSelection reads it: when true, a record whose playback is not allowed
     * can still be selected.
     */
    private boolean needToDrawUnAvailableRecords = true;

    /**
     * Periodic reload timer, created only while today is displayed; the interval is both its
     * period and the throttle window.
     */
    private Timer mArchiveRecordsUpdateTimer;
    private long mArchiveRecordsUpdateInterval;

    /**
     * Drawing records of the displayed day, null during a day switch or rebuild; guarded by its
     * lock, and readers must handle null.
     */
    private List<DrawingRecord> mSelectedDayArchiveRecords = new ArrayList<>();
    private final ReentrantLock mSelectedDayArchiveRecordsLock = new ReentrantLock();
    /**
     * List in which a record was last selected. It is assigned the same object as
     * mSelectedDayArchiveRecords, so playback lookups keep that day after the user moves to
     * another one, and clearing one shared list empties both.
     */
    private List<DrawingRecord> mPlayingDayArchiveRecords;
    private final ReentrantLock mPlayingDayArchiveRecordsLock = new ReentrantLock();
    /**
     * Tap detection state: set on ACTION_DOWN and compared on ACTION_UP.
     */
    private boolean mIsClickDetected;
    private long mPressStartTime;
    private float mPressedX;
    private float mPressedY;

    /**
     * When false, the date badge, ticks, tick labels and slider are skipped; the day-switch arrows
     * are still drawn.
     */
    private boolean mDrawDate;
    /**
     * Counts failed loads for the debug message in onFailed.
     */
    private int mArchAttemptsCounter;
    /**
     * Highlight range as absolute timestamps; 0 in either one means no highlight.
     */
    private long highlightStartTimeStamp = 0L;
    private long highlightEndTimestamp = 0L;
    /**
     * Bounds of the date badge from the last drawDate, reused as the tap target for onDateClicked.
     */
    private RectF mDateRectF = new RectF();

    /**
     * One instance refilled by calcScaleParams on each draw, so no object is allocated per frame.
     */
    private final ScaleDrawingParams scaleDrawingParams = new ScaleDrawingParams();

    /**
     * Parameters for drawing the scale ticks and their labels
     */
    public static class ScaleDrawingParams {
        /**
         * For tick index i counted from 00:00: the tick is long when i % sL == 0. Otherwise it is
         * medium when sM is 0 or divides i, and otherwise short when sS is 0 or divides i. A 0, or
         * -1 for sS since i % -1 is always 0, makes that length the fallback for all remaining
         * ticks.
         */
        public int sL;
        public int sM;
        public int sS;
        /**
         * nScratch is ticks per hour. A label goes on every sT-th tick, and the label calendar
         * advances tInterval minutes after each such tick. Example, one-hour mode: 6 ticks per
         * hour (every 10 minutes) and a label every 6 ticks, advancing 60 minutes, so labels read
         * 00:00, 01:00 and so on.
         */
        public int sT;
        public int tInterval;
        public int nScratch;

        private ScaleDrawingParams() {
            nScratch = 1;
        }
    }

    /**
     * Handles interactions:
     * <ul>
     *     <li>swipe for timeline moving</li>
     *     <li>scaling (like zoom)</li>
     *     <li>selection of the archive record.</li>
     * </ul>
     *
     * Timeline acts according to the action in {@code TimelineActionHandler}
     *
     * @see TimelineActionHandler
     */
    public class TimelineActionHandlerImpl implements TimelineActionHandler {
        /**
         * Gesture mode flags: each start callback sets one and clears the other, and
         * onInteractionFinished clears both. onTouchEvent skips the swipe detector while mScaling
         * is set.
         */
        public boolean mSwiping = false;
        public boolean mScaling = false;

        /**
         * Created in init.
         */
        private TimelineActionHandlerImpl() {
        }

        @Override
        public void onSwiping(float dx) {
            // On today (index 0), a move is kept only if the frame's right edge stays at or beyond
            // the view's right edge, so the user cannot drag into tomorrow. Example: mViewW 1000,
            // mFrameW 1000 and mFrameX 0; dx -10 gives 990 and is skipped, while dx +10 gives 1010
            // and is applied. Other days move freely.
            boolean skip = false;

            if (mDayIndex == 0) {
                if (mFrameX + mFrameW + dx >= mViewW) {
                    // allow move in limits or when frame left part doesn't reach right side
                } else {
                    skip = true;
                }
            }

            if (!skip) {
                // move frame by dx
                mFrameX += dx;
                getGateway().getLogger().debug(String.format("timeline swipe: dx=%f; current base: %f", dx, mFrameX));
                Timeline.this.invalidate();
            }
        }

        @Override
        public void onSwipingStart() {
            mSwiping = true;
            mScaling = false;
        }

        @Override
        public void onScalingStart() {
            mScaling = true;
            mSwiping = false;
        }

        /**
         * Runs on every ACTION_UP. A frame pulled right past the threshold moves to the previous
         * day. Pulled left past it, the frame moves to the next day, or on today resets frame and
         * zoom. A smaller overshoot animates back to the nearest edge, and a detected tap becomes
         * a selection only when no day change started.
         */
        @Override
        public void onInteractionFinished() {
            boolean moved = false;
            mSwiping = false;
            mScaling = false;

            // DAY_CHG_OFFSET dp in pixels, e.g. 300 px at density 2.
            final float offset = DAY_CHG_OFFSET * mDensity;

            if (Timeline.this.mFrameX > offset) {
                Timeline.this.switchToPreviousDay();
                moved = true;
            } else if (Timeline.this.mFrameX + Timeline.this.mFrameW < Timeline.this.mViewW - offset) {
                if (Timeline.this.mDayIndex == 0) { // reset frame
                    // Sets mFrameX 0, mFrameW mViewW and scale 1 at once, with no animation and no
                    // onScaleChanged.
                    reset();
                } else {
                    Timeline.this.switchToNextDay();
                    moved = true;
                }
            } else {
                // Overshoot below the threshold: animate the left edge back to 0, or the right
                // edge back to the view's right edge.
                if (Timeline.this.mFrameX > 0.0f) {
                    Timeline.this.switchToStartOfDay();
                } else if (Timeline.this.mFrameX + Timeline.this.mFrameW < Timeline.this.mViewW) {
                    Timeline.this.switchToEndOfDay();
                }
            }

            // A tap that started a day switch is ignored. Otherwise it selects a record, and a tap
            // inside the date badge also reports onDateClicked, using the badge bounds of the last
            // drawn frame.
            if (!moved && mIsClickDetected) {
                getGateway().getLogger().debug("click detected");

                mActionHandler.onSelection(mClickPosition.x);

                if (mDrawDate) {
                    if (mDateRectF.contains(mClickPosition.x, mClickPosition.y)) {
                        mDelegate.onDateClicked();
                    }
                }
            }

            getGateway().getLogger().debug("slide detected: " + moved);

            invalidate();
        }

        /**
         * Converts the tapped x into a timestamp of the displayed day, finds the record there or
         * the next one after it, and reports it to the delegate as a user selection.
         */
        @Override
        public void onSelection(float xval) {
            getGateway().getLogger().debug(null);
            final long nowTs = getTimestamp(mDayIndex);
            final Long dayMinTs = DateTimeHelper.getDayStartMark(nowTs);
            final Long dayMaxTs = DateTimeHelper.getDayEndMark(nowTs);

            // left and right are the 00:00 and 24:00 positions, the same mapping used for drawing.
            // Example: mFrameX 0, view 1000 and scaled density 2 give left 32 and right 968; x 500
            // gives 468 / 936 = 0.5, half of the day past its start.
            final double left = mFrameX + mDensScaleFactor * OFFSET;
            final double right = mFrameX + mFrameW - mDensScaleFactor * OFFSET;
            final long timeInMilsSec = (long) ((xval - left) / (right - left) * (dayMaxTs - dayMinTs) + dayMinTs);

            // Yields the record containing the time or, in a gap, the first record after it; -1 if
            // none.
            int recordIndex = findSelectedDayArchiveRecordByTime(timeInMilsSec);

            IArchiveRecord archiveRecord = null;
            synchronized (mSelectedDayArchiveRecordsLock) {
                if (recordIndex != -1) {
                    archiveRecord = mSelectedDayArchiveRecords.get(recordIndex).getRecord();
                    // A record is accepted if its playback is allowed or
                    // needToDrawUnAvailableRecords is set. Accepting it makes the selected day's
                    // list the playing list, taking the selected lock before the playing lock.
                    if (archiveRecord.isPlaybackAllowed() || needToDrawUnAvailableRecords) {
                        synchronized (mPlayingDayArchiveRecordsLock) {
                            mPlayingDayArchiveRecords = mSelectedDayArchiveRecords;
                        }
                    } else {
                        archiveRecord = null;
                    }
                }
            }

            if (mDelegate != null) {
                if (archiveRecord != null) {
                    // A tap in a gap before the found record reports the record's start time
                    // instead of the tapped time.
                    final boolean isActiveClick = DataUtils.contains(archiveRecord, timeInMilsSec);
                    mDelegate.onArchiveRecordSelected(
                            archiveRecord,
                            recordIndex,
                            !isActiveClick ? archiveRecord.getStartTime().getTime() : timeInMilsSec,
                            true);
                }
            }


        }

        /**
         * Acts only when there is room in the requested direction. calculateScaleAndSetScaleFactor
         * updates mScaleFactor and returns the ratio actually applied after clamping, and zoom
         * uses that ratio to resize the frame around centerX.
         */
        @Override
        public void onScaling(float centerX, float delta, boolean fromUser) {
            if ((delta > 0.0f && mScaleFactor < SCALE_RANGE_MAX) ||
                    (delta < 0.0f && mScaleFactor > SCALE_RANGE_MIN)) {
                // calculate and update scale factor
                final double scaleDelta = calculateScaleAndSetScaleFactor(delta, fromUser);
                zoom(centerX, scaleDelta);
            }
        }

        @Override
        public boolean isSwiping() {
            return mSwiping;
        }

        @Override
        public boolean isScaling() {
            return mScaling;
        }
    }

    /**
     * The constructors chain down to the four-argument one with the library's default style
     * attribute and style.
     */
    public Timeline(Context context) {
        this(context, null);
    }

    public Timeline(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.timelineStyle);
    }

    public Timeline(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, R.style.Widget_Zentarix_Sdk_Timeline);
    }

    public Timeline(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Must precede attribute reading: the paints size their text with mDensScaleFactor, which
        // initConstants sets.
        initConstants();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Timeline, defStyleAttr, defStyleRes);
        try {
            int availableColor = getColor(context, ta, R.styleable.Timeline_recordsColor, Color.DKGRAY);
            int unavailableColor = getColor(context, ta, R.styleable.Timeline_unavailableRecordsColor, Color.LTGRAY);
            // The first colorization rule; clearColorizationRules never removes it.
            mColorizationRules.add(new DefaultUnavailableRecordRule(unavailableColor, availableColor));

            mArrowDrawable = ta.getDrawable(R.styleable.Timeline_daySwitchDrawable);
            if(mArrowDrawable != null) {
                // Bounds start at the origin; drawDayScale places the arrow by translating the
                // canvas.
                mArrowDrawable.setBounds(0, 0, mArrowDrawable.getIntrinsicWidth(), mArrowDrawable.getIntrinsicHeight());
                // Leaves room for the arrow between neighbouring frames.
                mBoundMarkerW = mArrowDrawable.getIntrinsicWidth() * 2;
            }

            int sliderColor = getColor(context, ta, R.styleable.Timeline_sliderColor, Color.CYAN);
            int dateTextColor = getColor(context, ta, R.styleable.Timeline_dateTextColor, Color.BLACK);
            int dateBackgroundColor = getColor(context, ta, R.styleable.Timeline_dateBackgroundColor, Color.WHITE);
            int highlightColor = getColor(context, ta, R.styleable.Timeline_highlightColor, Color.YELLOW);
            int scaleTextColor = getColor(context, ta, R.styleable.Timeline_scaleTextColor, Color.BLACK);
            int scaleColor = getColor(context, ta, R.styleable.Timeline_scaleColor, Color.BLACK);
            int backgroundColor = getColor(context, ta, R.styleable.Timeline_backgroundColor, Color.TRANSPARENT);
            initPainters(
                    sliderColor,
                    dateTextColor,
                    dateBackgroundColor,
                    highlightColor,
                    scaleTextColor,
                    scaleColor,
                    backgroundColor);

            // Falls back to the field's initial value, true, when the attribute is absent.
            mShowUnavailableRecords = ta.getBoolean(R.styleable.Timeline_showUnavailableRecords, mShowUnavailableRecords);
        } finally {
            // Recycling in finally releases the TypedArray even if reading a colour throws.
            ta.recycle();
        }
    }

    /**
     * Sets state defaults and converts dp sizes to pixels; gateway, ids and delegate stay unset
     * until init.
     */
    private void initConstants() {
        mArchAttemptsCounter = 0;

        mDrawDate = true;
        mSwipeDetector = null;

        mArchiveRecordsCache = null;
        mArchiveRecordsUpdateTimer = null;
        mArchiveRecordsLastRequest = new HashMap<Long, Long>();
        mServerId = "";
        mCameraId = 0;

        // Integer.MAX_VALUE marks no loaded day, so hasValidData is false until setRecords runs.
        mArchiveLoadedDayIndex = Integer.MAX_VALUE;

        mClickPosition = new PointF();
        mIsClickDetected = false;

        mMinLineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mDensScaleFactor = displayMetrics.scaledDensity;
        mDensity = displayMetrics.density;

        // constants according to density
        OFFSET_PX = OFFSET * mDensScaleFactor;
        HALF_OFFSET_PX = HALF_OFFSET * mDensScaleFactor;

        SCRATCH_LEN_L = (int) (6 * mDensScaleFactor);
        SCRATCH_LEN_M = (int) (4.5 * mDensScaleFactor);
        SCRATCH_LEN_S = (int) (3 * mDensScaleFactor);

        LABEL_BASE_H = (int) (18 * mDensScaleFactor);

        // ceil keeps the slider bar at least one whole pixel wide.
        SLIDER_W = Math.ceil((1.0f * mDensScaleFactor));
        SLIDER_BOTTOM_W = 8.0f * mDensScaleFactor;
        SLIDER_BOTTOM_H = 5.0f * mDensScaleFactor;

        LABEL_OFFSET_HORIZONTAL = (int) (14 * mDensScaleFactor);
        LABEL_OFFSET_VERTICAL = (int) (4 * mDensScaleFactor);

        // today for date
        mLimDate = new GregorianCalendar();
        // Scratch calendar for tick labels; its date part is never shown.
        DRAWING_DATE_CALENDAR = Calendar.getInstance(Locale.getDefault());
    }

    /**
     * Called from the constructor, so every setter that changes these paints finds them created.
     */
    private void initPainters(int sliderColor, int dateTextColor, int dateBackgroundColor, int highlightColor, int scaleTextColor, int scaleColor, int backgroundColor) {
        createBackgroundPaint(backgroundColor);
        createSliderPaint(sliderColor);
        createDateFontPaint(dateTextColor);
        createDateBackgroundPaint(dateBackgroundColor);
        createHighightColor(highlightColor);
        createScaleTextPaint(scaleTextColor);
        createScalePaint(scaleColor);
    }

    /**
     * drawHighlight overrides this paint's alpha on every draw.
     */
    private void createHighightColor(int color) {
        mSelectionPaint = new Paint();
        mSelectionPaint.setColor(color);
        mSelectionPaint.setStyle(Paint.Style.FILL);
    }

    private void createDateBackgroundPaint(int color) {
        mPaintDateBg = new Paint();
        mPaintDateBg.setColor(color);
        mPaintDateBg.setStyle(Paint.Style.FILL);
        mPaintDateBg.setAntiAlias(true);
    }

    private void createSliderPaint(int color) {
        mPaintSlider = new Paint();
        mPaintSlider.setColor(color);
        mPaintSlider.setStyle(Paint.Style.FILL);
        mPaintSlider.setStrokeWidth(0);
        mPaintSlider.setAntiAlias(true);
    }

    private void createDateFontPaint(int color) {
        mPaintDate = new Paint();
        mPaintDate.setColor(color);
        mPaintDate.setStyle(Paint.Style.FILL);
        mPaintDate.setAntiAlias(true);
        // Text sizes are in pixels: 14 scaled dp for the date, 12 for the scale labels.
        mPaintDate.setTextSize(14 * mDensScaleFactor);
        mPaintDate.setTypeface(Typeface.create("Helvetica", Typeface.NORMAL));
    }

    private void createScaleTextPaint(int color) {
        mPaintScratch = new Paint();
        mPaintScratch.setColor(color);
        mPaintScratch.setStyle(Paint.Style.FILL);
        mPaintScratch.setAntiAlias(true);
        mPaintScratch.setStrokeWidth(0);
        mPaintScratch.setTextSize(12 * mDensScaleFactor);
    }

    private void createScalePaint(int color) {
        mPaintScale = new Paint();
        mPaintScale.setColor(color);
        mPaintScale.setStyle(Paint.Style.FILL);
        mPaintScale.setStrokeWidth(0);
    }

    private void createBackgroundPaint(int color) {
        mPaintBkg = new Paint();
        mPaintBkg.setAntiAlias(true);
        mPaintBkg.setColor(color);
    }

    private int getColor(Context context, TypedArray ta, int attr, int defaultValue) {
        // first, we attempt to retrieve color from resource type. That allows users to use the native
        // android @color and/or color selector (for states)
        if (ta.hasValue(attr)) {
            int colorResId = ta.getResourceId(attr, 0);

            if (colorResId != 0) {
                ColorStateList csl = IconResources.getColorStateList(context, colorResId);
                if (csl != null) {
                    // A colour state list is reduced to its default colour, so pressed and other
                    // states are not reflected.
                    return csl.getDefaultColor();
                }
            }
        }
        // if we can't retrieve color from resource, we return directly defined color. In this case,
        // if value type is color selector, this method will throw an exception.
        return ta.getColor(attr, defaultValue);
    }

    /**
     * Layer order: background, record bars, ticks, labels and date badge, highlight overlay, and
     * the slider on top. Records and slider use the same frame edges.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);

        final float posFrom = mFrameX;
        final float posTo = mFrameX + mFrameW;

        drawRecords(posFrom, posTo, canvas);
        drawScale(canvas);
        drawHighlight(canvas);
        drawSlider(posFrom, posTo, canvas);
    }

    /**
     * Fills the whole canvas; the colour is transparent unless styled.
     */
    private void drawBackground(Canvas canvas) {
        canvas.drawPaint(mPaintBkg);
    }

    /**
     * Draws a band with alpha 122 between the highlight timestamps, plus fully opaque 2 dp edges.
     * It is skipped when cleared or when the range starts after the displayed day ends. Parts of
     * the range outside the day map to x positions outside the frame.
     */
    private void drawHighlight(Canvas canvas) {
        if(highlightStartTimeStamp == 0 || highlightEndTimestamp == 0) return;

        final float posFrom = mFrameX;
        final float posTo = mFrameX + mFrameW;
        final long nowTs = getTimestamp(mDayIndex);
        final Long startDayMark = DateTimeHelper.getDayStartMark(nowTs);
        final Long endDayMark = DateTimeHelper.getDayEndMark(nowTs);


        if(highlightStartTimeStamp > endDayMark) return;
        final long recordStartDayMillis = highlightStartTimeStamp - startDayMark;
        final long recordEndDayMillis = highlightEndTimestamp - startDayMark;

        float x1 = calculateXDrawingPositionForMillisecondOfDay(recordStartDayMillis, posFrom, posTo);
        float x2 = calculateXDrawingPositionForMillisecondOfDay(recordEndDayMillis, posFrom, posTo);
        float y1 = calculateTopYToDrawRecord();
        float y2 = calculateBottomYToDrawRecord();

        mSelectionPaint.setAlpha(122);
        canvas.drawRect(x1, y1, x2, y2, mSelectionPaint);

        // Full opacity for the edge bars; the paint keeps alpha 255 afterwards.
        mSelectionPaint.setAlpha(255);
        canvas.drawRect(x1, y1, x1 + widthOfSelectionBounds, y2, mSelectionPaint);
        canvas.drawRect(x2 - widthOfSelectionBounds, y1, x2, y2, mSelectionPaint);
    }

    /**
     * For each drawing record and each of its colour slices, maps start and end to x inside the
     * frame and skips slices fully off-screen. The slice's paints are drawn as equal bands stacked
     * top to bottom. Example: two paints over a 100 px tall area give two 50 px bands.
     */
    private void drawRecords(float frameX, float frameRight, Canvas canvas) {
        synchronized (mSelectedDayArchiveRecordsLock) {
            // Null during a day switch or rebuild: nothing is drawn.
            if(mSelectedDayArchiveRecords == null) return;

            final long nowTs = getTimestamp(mDayIndex);
            final Long startDayMark = DateTimeHelper.getDayStartMark(nowTs);

            for (DrawingRecord drawingRecord : mSelectedDayArchiveRecords) {
                final List<RecordPainter> colorSlices = drawingRecord.getColorSlices();
                for (RecordPainter colorSlice : colorSlices) {
                    // Slice times are absolute; subtracting the day start gives milliseconds of
                    // the day for the x mapping.
                    final long paintStartMillisOfDay = colorSlice.getStart() - startDayMark;
                    final long paintEndMillisOfDay = colorSlice.getEnd() - startDayMark;

                    final double x1 = calculateXDrawingPositionForMillisecondOfDay(paintStartMillisOfDay, frameX, frameRight);
                    final double x2 = calculateXDrawingPositionForMillisecondOfDay(paintEndMillisOfDay, frameX, frameRight);

                    if (x2 < 0 || x1 > mViewW) continue;

                    // Width never drops below mMinLineWidth.
                    double rcWidth = Math.max(mMinLineWidth, x2 - x1);

                    final float y1 = calculateTopYToDrawRecord();
                    final List<Paint> paintList = colorSlice.getPaintList();
                    int size = paintList.size();
                    float h = calculateBottomYToDrawRecord() - y1;
                    float updateHeight = h / size;

                    float topDrawingY = y1;
                    for (int i = 0; i < size; i++) {
                        Paint paint = paintList.get(i);
                        float bottomDrawingY = topDrawingY + updateHeight;
                        canvas.drawRect((float) x1, topDrawingY, (float) (x1 + rcWidth), bottomDrawingY, paint);
                        topDrawingY = bottomDrawingY;
                    }
                }
            }
        }
    }

    /**
     * Records sit between 24 scaled dp from the top, below the ticks and labels, and 6 scaled dp
     * from the bottom, where the slider triangle goes; both margins are rounded up.
     */
    private float calculateTopYToDrawRecord() {
        // JFYI: if Timeline have another height - adjust this values
        final float mTopMargin = 24 * mDensScaleFactor;
        return (float) Math.ceil(mTopMargin);
    }

    private float calculateBottomYToDrawRecord() {
        // JFYI: if Timeline have another height - adjust this values
        final float mBottomMargin = 6 * mDensScaleFactor;
        return mViewH - (float) Math.ceil(mBottomMargin);
    }

    /**
     * Calculate coordinate X for drawable on the {@code Canvas}
     * @param msecOfTheDayToDraw - millisecond of the day to draw
     * @param frameX - left coordinate of the frame where days are drawn
     * @param frameRight - right coordinate of the frame where days are drawn
     * @return float - coordinate X for drawable on the {@code Canvas}
     */
    private float calculateXDrawingPositionForMillisecondOfDay(long msecOfTheDayToDraw, float frameX, float frameRight) {

        // Linear map of [0, one day] onto [frameX + padding, frameRight - padding], rounded up to
        // a whole pixel. Example: a frame from 0 to 1000 at scaled density 2 spans 32 to 968, so
        // 06:00 (a quarter day) lands at ceil(32 + 234) = 266. Times outside the day fall outside
        // that span.
        final double x1 = mDensScaleFactor * OFFSET + frameX;
        final double x2 = frameRight - mDensScaleFactor * OFFSET;

        final double actX = msecOfTheDayToDraw / MILLISECONDS_IN_A_DAY_AS_DOUBLE * (x2 - x1) + x1;

        return (float) Math.ceil(actX);
    }

    /**
     * Calculate scale step(percent)
     * @return percent
     */
    private double calculateCurrentScalePercent() {
        // Maps factor 1..240 linearly to 0..100. Example: factor 3.39 gives 2.39 / 239 * 100 =
        // 1.0, which calcScaleParams treats as the two-hour mode.
        final double percent = (mScaleFactor - SCALE_RANGE_MIN) / (SCALE_RANGE_MAX - SCALE_RANGE_MIN) * SCALING_PERCENT_MAX;
        return percent;
    }

    private double calculateHourStep() {
        // Pixels between hour ticks: the frame minus both paddings, over 24. Example: a 1000 px
        // frame at scaled density 2 gives 936 / 24 = 39 px.
        return (mFrameW - 2 * OFFSET * mDensScaleFactor) / 24.0d;
    }

    /**
     * {@link ScaleDrawingParams} to draw the scale
     */
    private ScaleDrawingParams calcScaleParams(double percent) {

        // Picks the tick mode for the zoom percent. Finer modes put more ticks into each hour as
        // the frame widens, and any percent not matched by an earlier range falls to the
        // one-minute mode.
        final ScaleDrawingParams sdp = scaleDrawingParams;

        if (percent >= FOUR_HOUR_SCALING_INTERVAL_START && percent <= FOUR_HOUR_SCALING_INTERVAL_END) {
            // 4 hour
            sdp.nScratch = 1;
            sdp.sL = 2;
            sdp.sM = 0;
            sdp.sS = -1;
            sdp.tInterval = 240;
            sdp.sT = 4;
        } else if (percent >= TWO_HOUR_SCALING_INTERVAL_START && percent <= TWO_HOUR_SCALING_INTERVAL_END) {
            // 2 hour
            sdp.nScratch = 2;
            sdp.sL = 4;
            sdp.sM = 2;
            sdp.sS = 0;
            sdp.tInterval = 120;
            sdp.sT = 4;
        } else if (percent >= ONE_HOUR_INTERVAL_SCALING_INTERVAL_START && percent <= ONE_HOUR_SCALING_INTERVAL_END) {
            // 1 hour
            sdp.nScratch = 6;
            sdp.sL = 6;
            sdp.sM = 3;
            sdp.sS = 0;
            sdp.tInterval = 60;
            sdp.sT = 6;
        } else if (percent >= HALF_HOUR_SCALING_INTERVAL_START && percent <= HALF_HOUR_SCALING_INTERVAL_END) {
            // 1/2 hour
            sdp.nScratch = 12;
            sdp.sL = 6;
            sdp.sM = 3;
            sdp.sS = 0;
            sdp.tInterval = 30;
            sdp.sT = 6;
        } else if (percent >= TEN_MINUTES_SCALING_INTERVAL_START && percent <= TEN_MINUTES_SCALING_INTERVAL_END) {
            // 10 min
            sdp.nScratch = 60;
            sdp.sL = 10;
            sdp.sM = 5;
            sdp.sS = 0;
            sdp.tInterval = 10;
            sdp.sT = 10;
        } else if (percent >= FIVE_MINUTES_SCALING_INTERVAL_START && percent <= FIVE_MINUTES_SCALING_INTERVAL_END) {
            // 5 min
            sdp.nScratch = 120;
            sdp.sL = 10;
            sdp.sM = 2;
            sdp.sS = 0;
            sdp.tInterval = 5;
            sdp.sT = 10;
        } else {
            // 1 min
            sdp.nScratch = 360;
            sdp.sL = 6;
            sdp.sM = 3;
            sdp.sS = 0;
            sdp.tInterval = 1;
            sdp.sT = 6;
        }

        return sdp;
    }

    /**
     * This method based on incoming value changes development excess, to match scale
     * increase factor from {@code SCALE_RANGE_MIN} to {@code SCALE_RANGE_MAX} */
    private double calculateScaleAndSetScaleFactor(float dInc, boolean fromUser) {
        final double devRatio = 4;

        // Ratio = 1 + (dInc / mViewW) * (1 + (mScaleFactor - 1) * 4 / 239), so the same finger
        // movement zooms faster when already zoomed in. Example: dInc = mViewW / 8 gives 1.125 at
        // scale 1 and 1 + 0.125 * 5 = 1.625 at scale 240. A negative dInc gives a ratio below 1.
        double valToInc = (dInc / mViewW) * (1 + ((mScaleFactor - 1) * devRatio) / (SCALE_RANGE_MAX - SCALE_RANGE_MIN));

        valToInc += 1;

        double ratioFixed = valToInc;

        valToInc = valToInc * mScaleFactor;

        mScaleFactor = valToInc;

        // Out of range, the factor is clamped and the ratio shrunk in proportion, so the old
        // factor times the returned ratio equals the clamped factor and zoom stays consistent.
        // Example: factor 200 and ratio 1.5 give 300, clamped to 240 with ratio 1.2.
        if (valToInc > SCALE_RANGE_MAX) {
            ratioFixed = ratioFixed * SCALE_RANGE_MAX / valToInc;
            mScaleFactor = SCALE_RANGE_MAX;
        } else if (valToInc < SCALE_RANGE_MIN) {
            ratioFixed = ratioFixed * SCALE_RANGE_MIN / valToInc;
            mScaleFactor = SCALE_RANGE_MIN;
        }

        // Called without a null check, so mDelegate must be set.
        mDelegate.onScaleChanged(mScaleFactor, fromUser);

        return ratioFixed;
    }

    /**
     * Draw timeline scale with label
     * @param canvas - {@code Canvas}
     */
    private void drawScale(Canvas canvas) {
        // Spacing and tick mode are computed once and shared by the selected day and its
        // neighbours.
        final double hourStep = calculateHourStep();
        final ScaleDrawingParams sdp = calcScaleParams(calculateCurrentScalePercent());

        // A neighbouring day appears once the gap beyond a frame edge enters the view. The
        // previous day's frame ends mBoundMarkerW left of mFrameX, and the next day's frame starts
        // mBoundMarkerW right of the frame's end.
        final float leftPadding = mFrameX - mBoundMarkerW;
        final boolean showLeftButton = leftPadding > 0;

        final float rightPadding = mFrameX + mFrameW + mBoundMarkerW;
        final boolean showRightButton = rightPadding < mViewW;

        // indicates which arrow (left or right, if any)
        // should be drawn
        final int arrowDirection = showLeftButton ? -1 : (showRightButton ? 1 : 0);

        // draw the scale for selected day
        drawDayScale(mFrameX, mFrameX + mFrameW, hourStep, sdp, mDayIndex, canvas, arrowDirection);

        // draw current date
        if(mDrawDate) {
            // Centred over the whole view rather than the frame, so the badge stays in place while
            // scrolling.
            drawDate(0, mViewW, mDayIndex, canvas);
        }

        // and draw the scales for neighboring
        //   days
        if(showLeftButton) {
            // Passing 0 keeps the previous day from drawing its own arrow; the selected day draws
            // the left arrow in the gap before it.
            drawDayScale(leftPadding - mFrameW, leftPadding, hourStep, sdp, mDayIndex - 1, canvas, 0);
        }
        if(showRightButton) {
            // The next day receives the direction, so with 1 it draws the rotated arrow in the gap
            // before itself.
            drawDayScale(rightPadding, rightPadding + mFrameW, hourStep, sdp, mDayIndex + 1, canvas, arrowDirection);
        }
    }

    /**
     * Draws one day's arrow, ticks and labels inside [frameLeft, frameRight]. The arrow sits in
     * the gap left of the frame and is labelled with the day it leads to. Pointing right (rotated
     * 180 degrees), that is the frame's own day; pointing left, it is the day before.
     */
    private void drawDayScale(
            float frameLeft, float frameRight, double hourStep, ScaleDrawingParams sdp, int day,
            Canvas canvas, int showArrows /* 0 - none, -1 - left, 1 - right */) {
        if(mArrowDrawable != null && showArrows != 0) {
            final Rect bounds = mArrowDrawable.getBounds();
            final int arrowX = (int) (frameLeft - mBoundMarkerW * 0.75);
            final int arrowY = (mViewH - bounds.height()) / 2;

            final long timestampOfTheDay =
                    showArrows == 1 ? getTimestamp(day) : getTimestamp(day) - DAY_IN_MILLIS;
            final String dateStr = DateTimeHelper.formatTimelineDate().format(new Date(timestampOfTheDay));
            final float dateTextWidth = mPaintScratch.measureText(dateStr);
            final float dateTextX = frameLeft - mBoundMarkerW / 2 - dateTextWidth / 2;
            final float dateY = mViewH / 2.0F + bounds.height();
            final float dateBaseLine = dateY + mPaintDate.getTextSize() / 2;

            canvas.save();
            canvas.translate(arrowX, arrowY);
            if(showArrows == 1) {
                canvas.rotate(180, bounds.centerX(), bounds.centerY());
            }
            mArrowDrawable.draw(canvas);
            canvas.restore();

            canvas.drawText(dateStr, dateTextX, dateBaseLine, mPaintScratch);
        }

        // Pixels per tick; e.g. 39 px per hour in one-hour mode, with 6 ticks per hour, gives 6.5
        // px.
        final double lenOfOneIteration = hourStep / sdp.nScratch;
        // The 00:00 and 24:00 positions, the same as the record mapping apart from its rounding
        // up.
        final float leftOffset = frameLeft + OFFSET_PX;
        final float rightOffset = frameRight - OFFSET_PX;

        double rounded_x = leftOffset;

        // The 0.001 tolerance lets the 24:00 tick pass the loop test despite floating-point drift
        // from summing the step.
        double x_limit = rightOffset + 0.001;

        int i = 0;
        int h = 0;

        // Restarting at midnight before the mDrawDate check makes each call's labels begin at
        // 00:00.
        resetDrawingDateCalendar();

        if(!mDrawDate) {
            return;
        }

        /*-------------------
        | Draw time scale
        -------------------*/
        while (rounded_x <= x_limit) {
            // Off-screen ticks are not drawn, but the loop still walks them, advancing i and the
            // calendar, so visible labels show the right time. Example, one-hour mode: tick 12 is
            // long and labelled 02:00, because the calendar was advanced twice by 60 minutes.
            if(rounded_x >= 0 && rounded_x <= mViewW) {

                if (i == 0 || i % sdp.sL == 0)
                    h = SCRATCH_LEN_L;
                else if (sdp.sM == 0 || i % sdp.sM == 0)
                    h = SCRATCH_LEN_M;
                else if (sdp.sS == 0 || i % sdp.sS == 0)
                    h = SCRATCH_LEN_S;

                final float tickX = (float) rounded_x;
                canvas.drawRect(tickX, 0, tickX + mDensScaleFactor, h, mPaintScale);

                // Labels are centred on their tick, with two exceptions. The first starts half a
                // padding left of its tick. The last ends half a padding right of its tick and
                // reads 24:00, because the calendar has wrapped to the next midnight.
                if (i % sdp.sT == 0) {
                    String labelText;
                    float x;
                    labelText = DateTimeHelper.formatTimeShort().format(DRAWING_DATE_CALENDAR.getTime());
                    x = tickX - mPaintScratch.measureText(labelText) / 2;

                    if (i == 0) {
                        x = (float) (rounded_x - HALF_OFFSET_PX);
                    }
                    // The last tick is the one whose successor would pass the 24:00 position.
                    if (rounded_x + lenOfOneIteration > rightOffset) {
                        labelText = "24:00";
                        x = (float) (rounded_x - mPaintScratch.measureText(labelText) + HALF_OFFSET_PX);
                    }

                    canvas.drawText(labelText, x, LABEL_BASE_H, mPaintScratch);
                }
            }

            rounded_x += lenOfOneIteration;
            // Advancing after each label tick makes the label at tick i show (i / sT) * tInterval
            // minutes past midnight.
            if((i % sdp.sT) == 0) {
                DRAWING_DATE_CALENDAR.add(Calendar.MINUTE, /* interval of the time indicated on one packet scale */ sdp.tInterval);
            }
            i++;
        }
    }

    /**
     * Only time fields are reset; the date part stays as it was.
     */
    private void resetDrawingDateCalendar() {
        DRAWING_DATE_CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
        DRAWING_DATE_CALENDAR.set(Calendar.MINUTE, 0);
        DRAWING_DATE_CALENDAR.set(Calendar.SECOND, 0);
        DRAWING_DATE_CALENDAR.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Draws a vertical bar from near the top to just above the bottom, plus a bottom triangle, at
     * mSliderTime's place in the frame. It is skipped when mDrawDate is false, when the time is
     * outside the displayed day or when the position is off-screen. Otherwise onSliderDraw gets
     * the x on every draw.
     */
    private void drawSlider(float frameX, float frameRight, Canvas canvas) {
        if (!mDrawDate) return;
        final long nowTs = getTimestamp(mDayIndex);
        final Long dayMinTs = DateTimeHelper.getDayStartMark(nowTs);
        final Long dayMaxTs = DateTimeHelper.getDayEndMark(nowTs);

        if(mSliderTime < dayMinTs || mSliderTime > dayMaxTs) return;
        final double xCoordinate = calculateXDrawingPositionForMillisecondOfDay(mSliderTime - dayMinTs, frameX, frameRight);

        if(xCoordinate < 0 || xCoordinate > mViewW) return;

        canvas.drawRect(
                (float) (xCoordinate - SLIDER_W / 2),
                mDensScaleFactor * 2,
                (float)(xCoordinate + SLIDER_W / 2),
                (float)(mViewH - SLIDER_BOTTOM_H + SLIDER_W),
                mPaintSlider);

        // A new Path is built on each draw.
        Path pathTriangle = new Path();
        pathTriangle.moveTo((float)xCoordinate, (float)(mViewH - SLIDER_BOTTOM_H));
        pathTriangle.lineTo((float)(xCoordinate + SLIDER_BOTTOM_W / 2), mViewH);
        pathTriangle.lineTo((float)(xCoordinate - SLIDER_BOTTOM_W / 2), mViewH);

        pathTriangle.lineTo((float) xCoordinate, (float)(mViewH - SLIDER_BOTTOM_H));
        pathTriangle.close();

        canvas.drawPath(pathTriangle, mPaintSlider);

        // informs delegate about slider position update
        if (this.mDelegate != null) {
            mDelegate.onSliderDraw((int) xCoordinate);
        }
    }

    private float pxToDp(float px) {
        // Uses density, not scaledDensity.
        return px / mDensity;
    }

    /**
     * Draws the displayed day's date centred between frameX and frameRight inside a rounded badge.
     * The badge rectangle is kept in mDateRectF for tap checks, and the badge is drawn only while
     * mDrawDate is set.
     */
    private void drawDate(float frameX, float frameRight, int dayIndex, Canvas canvas) {
        if(mPaintDate == null) return;
        final long ts = getTimestamp(dayIndex);
        final String sDate = DateTimeHelper.formatTimelineDate().format(new Date(ts));

        float tw = mPaintDate.measureText(sDate);

        if(mDrawDate) {
            // Example: frameX 0 and frameRight 1000 give a centre of 500, so a 120 px wide date
            // starts at 440.
            final float centerX = (frameRight - frameX) / 2 + frameX;
            final float textX = centerX - tw / 2;
            final float centerY = mViewH / 2.0f;
            final float baseLine = mPaintDate.getTextSize() / 2 + centerY;

            // rounded background behind the date, also used as the click area of the date
            mDateRectF.set(
                    textX - LABEL_OFFSET_HORIZONTAL,
                    centerY - mPaintDate.getTextSize() / 2 - LABEL_OFFSET_VERTICAL,
                    centerX + tw / 2 + LABEL_OFFSET_HORIZONTAL,
                    LABEL_OFFSET_VERTICAL * 2 + baseLine);
            canvas.drawRoundRect(mDateRectF, 8.0F, 8.0F, mPaintDateBg);

            canvas.drawText(sDate, textX, baseLine, mPaintDate);
        }
    }

    /**
     * ACTION_DOWN records time and place. ACTION_UP flags a tap (under 1000 ms and 15 dp) and
     * always calls onInteractionFinished. Events not yet handled go to the swipe detector unless
     * scaling, then to the scale detector. While disabled, every event returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if(mIsEnabled) {
            int action = event.getAction();

            // Logging goes through getGateway, which throws before init, so an enabled view needs
            // init before it receives touches.
            getGateway().getLogger().debug(String.format("action: %d", event.getAction()));

            if (action == MotionEvent.ACTION_DOWN) {
                mPressStartTime = System.currentTimeMillis();
                mPressedX = event.getX();
                mPressedY = event.getY();
                mIsClickDetected = false;

                handled = false;

            } else if (action == MotionEvent.ACTION_UP) {
                // touch released
                // determines whether it was a press
                if (System.currentTimeMillis() - mPressStartTime < MAX_CLICK_DURATION &&
                        this.distance(mPressedX, mPressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE) {
                    handled = true;
                    mIsClickDetected = true;

                    mClickPosition.set(event.getX(), event.getY());
                }

                // Runs before the detectors see this ACTION_UP, so day switching and tap selection
                // use the state the gesture left.
                mActionHandler.onInteractionFinished();
            }

            if (!handled && !mActionHandler.isScaling()) {
                handled = mSwipeDetector.onTouchEvent(event);
            }

            if (!handled) {
                try {
                    handled = mScaleDetector.onTouchEvent(event);
                } catch (Exception e) {
                    getGateway().getLogger().warn(String.format("ScaleDetector: %s", e.getLocalizedMessage()));
                }
            }
        }

        return handled;
    }

    /**
     * Keeps the frame's left edge proportional to the width change and rebuilds the frame width
     * from the scale factor. Example: a width change from 1000 to 2000 with mFrameX -500 gives
     * -1000. On the first layout mViewW is 0, so the factor is 0 and the frame starts at 0.
     */
    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);

        final float factor = (mViewW != 0) ? (1.0F * xNew / mViewW) : 0.0F;

        mViewW = xNew;
        mViewH = yNew;

        mFrameX = mFrameX * factor;
        mFrameW = (float)(mViewW * mScaleFactor);
    }

    /*
     * Event methods
     */

    /**
     * Updates archive records
     *
     * @param dayInMillis time of the day in millis
     */
    public void updateArchiveRecords(long dayInMillis) {
        // In order: align mDayIndex to the day, throttle, show cached records, report loading
        // start, then request the whole day. It runs on the caller's thread, which is the timer
        // thread for periodic updates; setRecords redraws with postInvalidate, which works from
        // any thread.
        if(!mIsEnabled) return;

        getGateway().getLogger().debug(null);

        // bring to normal time
        setDate(DateTimeHelper.getDayStartMark(dayInMillis));

        final long walltime = System.currentTimeMillis();

        getGateway().getLogger().debug(null);

        // Skips the request when records for the current day are loaded and this day was requested
        // less than one interval ago. Example: interval 60000 ms, last request 20 s ago, valid
        // data: ignored.
        if (hasValidData() && ((walltime - archiveRecordsLastRequestForTime(dayInMillis)) <= mArchiveRecordsUpdateInterval)) {
            getGateway().getLogger().debug("archive-update ignored for day #" + mDayIndex + "");
            return;
        }

        // Recorded before the call completes, so a failed request still counts against the
        // throttle window.
        mArchiveRecordsLastRequest.put(dayInMillis, walltime);

        final ArchiveRecordsCache cache = getOrCreateArchiveRecordsCache();

        // Cached records are shown at once while the network request runs.
        final SyncCache.SyncCacheResult<IArchiveRecord> result = cache.getEntities(this.date());

        if (result.isAvailable()) {
            List<IArchiveRecord> records = result.isEmpty ?
                    new ArrayList<>() : new ArrayList<>(result.objects());
            onArchiveRecordsUpdate(true, records);

            getGateway().getLogger().debug("ArchiveRecordsCache - records gained from cache, size: " + records.size());
        }

        // True when the cache held this day or records for the current day were already loaded; it
        // goes to the delegate and becomes setRecords' updating flag.
        boolean isFirstTime = !(!result.isAvailable() && !hasValidData());

        getGateway().getLogger().debug("ArchiveRecordsCache - update records");

        final boolean firstTime = isFirstTime;

        if (mDelegate != null){
            mDelegate.onArchiveRecordsLoadingStart(firstTime);
        }

        // The request covers the day from its start mark to its end mark.
        Date dayStart = new Date(DateTimeHelper.getDayStartMark(dayInMillis));
        Date dayEnd = new Date(DateTimeHelper.getDayEndMark(dayInMillis));

        // Captured now, so onSuccess can key the cache to the requested day and see whether the
        // view moved to another day meanwhile.
        final long tTarget = this.date();

        // With no logged-in user the periodic timer is stopped and no request is made.
        if (!getGateway().isUserLoggedIn()) {
            onStop();
            return;
        }

        CameraTag tag = CameraTag.valueOf(mServerId, mCameraId);
        ICallable<List<IArchiveRecord>> call = getGateway().createArchiveRecordCall(tag.toString(), dayStart, dayEnd);

        ICallable.ICallback<List<IArchiveRecord>> callable = new ICallable.ICallback<List<IArchiveRecord>>() {

            @Override
            public void onFailed(ICallable<List<IArchiveRecord>> caller, ICallable.ICallError ex) {

                String extra = "ignored[ arch=" + mArchiveLoadedDayIndex + ", di=" + mDayIndex + "]";

                // A failure reaches the delegate only when no records for the current day are
                // loaded; with data on screen it is only logged.
                if(!Timeline.this.hasValidData()) {
                    mArchAttemptsCounter++;
                    getGateway().getLogger().debug(String.format("Getting arch, attempt:%d failed", mArchAttemptsCounter));
                    Timeline.this.setDataInvalid();

                    if(mDelegate != null) {
                        mDelegate.onArchiveRecordsLoadingError(firstTime, ex);
                    }

                    extra = "show";
                    mArchAttemptsCounter = 0;
                }

                getGateway().getLogger().debug("archive-update failed: " + caller + ", " + extra + " error[" + (ex != null ? ex.toString() : "{null}" ) + "]");

                getGateway().getLogger().debug("TIMELINE_UPDATER: " + new Date(dayInMillis) + " onFailed");
            }

            @Override
            public void onSuccess(ICallable<List<IArchiveRecord>> caller, List<IArchiveRecord> result) {
                mArchAttemptsCounter = 0;

                long tsNow = Timeline.this.date();

                if(mArchiveRecordsCache != null) {
                    // The cache is updated for the requested day even if the view moved on, so a
                    // return to that day can be served from the cache.
                    mArchiveRecordsCache.updateCache(result, tTarget);
                }

                // Results for a day that is no longer displayed are not drawn.
                if(!DateTimeHelper.belongToSameDay(tTarget, tsNow)) {
                    getGateway().getLogger().debug("archive-update success: " + caller + ", ignored");
                } else {
                    Timeline.this.onArchiveRecordsUpdate(firstTime, result);
                }

                getGateway().getLogger().debug("TIMELINE_UPDATER: " + new Date(dayInMillis) + " onSuccess");
            }
        };

        getGateway().getLogger().debug("archive-update prepared: " + call);

        call.enqueue(callable);

        getGateway().getLogger().debug("TIMELINE_UPDATER: " + new Date(dayInMillis) + " enqueued");
    }

    private void onArchiveRecordsUpdate(boolean isUpdating, List<IArchiveRecord> result) {
        // An empty result calls setRecords with null, which only reports loading finish. The
        // current list stays, and mArchiveLoadedDayIndex is not updated, so the throttle does not
        // apply to empty days.
        if(result.size() > 0) {
            getGateway().getLogger().debug("archive-update success, count: " + result.size());
            this.setRecords(result, isUpdating);
        } else {
            getGateway().getLogger().debug("archive-update success, empty; day: " + mDayIndex);

            setRecords(null, isUpdating);
        }
    }

    private boolean hasValidData() {
        // True once setRecords accepted records for the displayed day.
        return mArchiveLoadedDayIndex == mDayIndex;
    }

    private void setDataInvalid() {
        mArchiveLoadedDayIndex = Integer.MAX_VALUE;
    }

    private void setRecords(List<IArchiveRecord> records, boolean isUpdating) {
        // Crops the records to the displayed day through TimelineKt and rebuilds the drawing
        // records with the rules. The loading-finish event runs after that rebuild.
        // mArchiveLoadedDayIndex is set at the end of this method without waiting for those
        // callbacks.
        Runnable recordsLoadingFinishRunnable = () -> notifyArchiveRecordsLoadingFinish(isUpdating);

        if (records == null) {
            recordsLoadingFinishRunnable.run();
            return;
        }

        // This removes items from a copy, so the list passed in keeps every record.
        if (!mShowUnavailableRecords) {
            records = new ArrayList<>(records);
            Iterator<IArchiveRecord> iterator = records.listIterator();

            while (iterator.hasNext()) {
                if (!iterator.next().isPlaybackAllowed()) {
                    iterator.remove();
                }
            }
        }

        final Runnable finalRecordsLoadingFinishRunnable = recordsLoadingFinishRunnable;

        TimelineKt.cropRecordsToDay(
                getGateway(),
                records,
                this.getTimestamp(mDayIndex),
                ViewKt.getViewScope(this),
                result -> {
                    // Clearing before the rebuild means readers in the meantime see null, as
                    // during a day switch.
                    synchronized (mSelectedDayArchiveRecordsLock) {
                        mSelectedDayArchiveRecords = null;
                        recalculateRecordsForRules(result, finalRecordsLoadingFinishRunnable);
                    }
                });

        postInvalidate();

        mArchiveLoadedDayIndex = mDayIndex;
    }

    private void notifyArchiveRecordsLoadingFinish(boolean isUpdating) {
        if (mDelegate != null) {
            // Reflects the list at the time of the call: true only when it is non-null and
            // non-empty.
            boolean availableArchiveWasLoaded = mSelectedDayArchiveRecords != null && mSelectedDayArchiveRecords.size() > 0;
            mDelegate.onArchiveRecordsLoadingFinish(isUpdating, availableArchiveWasLoaded);
        }
    }

    /**
     * Builds DrawingRecords from raw records with the current rules and publishes them under the
     * lock; finishRunnable, when given, runs while the lock is held.
     */
    private void recalculateRecordsForRules(
            List<? extends IArchiveRecord> records,
            Runnable finishRunnable) {

        TimelineKt.constructDrawingRecords(records, mColorizationRules, ViewKt.getViewScope(this), result -> {
            synchronized (mSelectedDayArchiveRecordsLock) {
                mSelectedDayArchiveRecords = result;

                if (finishRunnable != null) {
                    finishRunnable.run();
                }
            }
        });
    }

    /**
     * Loads now, then schedules periodic reloads. When that load was not skipped it has just
     * recorded its request time, so archiveUpdateDelay returns about a full interval and the timer
     * does not repeat it at once.
     */
    public void onStart(long date) {
        this.updateArchiveRecords(date);
        getGateway().getLogger().debug("TIMELINE_UPDATER: " + new Date(date) + " tried in start()");
        this.startSelectedArchiveRecordsUpdateWithDelay();
    }

    /**
     * Stops the periodic update of archive records.
     */
    public void onStop() {
        this.stopArchiveRecordsUpdates();
    }

    /**
     * Should be called when the Timeline is no longer visible,
     * but should continue to draw the timeline, update archive
     * records, and respond to user operations.
     */
    public void onPause() {


    }

    /**
     * Should be called when the Timeline is now visible.
     */
    public void onResume() {


    }

    /**
     * Starts periodic update of available records
     *
     * @param initialDelay - value to set delay before first records update
     */
    public void startArchiveRecordsUpdate(long initialDelay) {
        startArchiveRecordsUpdateForDay(initialDelay, this.date());
    }

    private void startSelectedArchiveRecordsUpdateWithDelay() {
        // The first timed run waits out the rest of the interval since the last request.
        startArchiveRecordsUpdateForDay(archiveUpdateDelay(), this.date());
    }

    /**
     * Starts periodic update of available records for today,
     * or updates records once for any other day
     *
     * @param initialDelay - value to set delay before first records update
     * @param date         - date to update records for
     */
    public void startArchiveRecordsUpdateForDay(final long initialDelay, final long date) {
        // Any running timer is cancelled first, so at most one exists. The branch tests the
        // displayed day, not date: only while today is shown does a Timer thread reload date every
        // interval. Otherwise a single load runs on the calling thread.
        stopArchiveRecordsUpdates();
        if (this.isTodaySelected()) {
            mArchiveRecordsUpdateTimer = new Timer("ArchiveRecordsUpdater");

            // java.util.Timer rejects a period of 0 or less and a negative delay, so the interval
            // must be positive and initialDelay not negative.
            mArchiveRecordsUpdateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getGateway().getLogger().debug("archive-update: auto started");

                    Timeline.this.updateArchiveRecords(date);
                    getGateway().getLogger().debug("TIMELINE_UPDATER: " + new Date(date) + " tried by timer");
                }
            }, initialDelay, mArchiveRecordsUpdateInterval);
        } else {
            this.updateArchiveRecords(date);
            getGateway().getLogger().debug("TIMELINE_UPDATER: " + new Date(date) + " tried for old date");
        }
    }

    /**
     * Stops timer for update of available records
     */
    public void stopArchiveRecordsUpdates() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared and the next start
        // creates a new one.
        if (null != mArchiveRecordsUpdateTimer) {
            mArchiveRecordsUpdateTimer.cancel();
            mArchiveRecordsUpdateTimer.purge();
            mArchiveRecordsUpdateTimer = null;

            getGateway().getLogger().debug("mArchiveRecordsUpdateTimer cancelled.");
        }
    }

    /**
     * Updates timestamp of the slider position
     *
     * @param timestamp timestamp of the new slider position
     */
    public void updateSliderTimestamp(long timestamp) {
        mSliderTime = timestamp;
        // postInvalidate lets callers move the slider from any thread.
        postInvalidate();
    }

    /**
     * Performs scaling by one step bigger this Timeline.
     *
     * @param scaleOn - whether scale on or scale off
     */
    public void applyZoom(boolean scaleOn) {
        if (!mIsEnabled) {
            return;
        }
        // Zooms around the view centre by one eighth of the view width; at scale 1 a zoom-in gives
        // ratio 1.125. fromUser is false for this path.
        float factor = scaleOn ? 1f : -1f;
        final float half = mViewW / 2.0F;
        final float step = mViewW / 8.0F * factor;
        mActionHandler.onScaling(half, step, false);
    }

    /**
     * This method set scale factor to display time range
     * and the corresponding day with this timerange.
     *
     * @param from min time
     * @param to   max time
     */
    public void applyZoomToDisplayTimeRange(long from, long to) {
        if (from > to)
            throw new IllegalArgumentException("from cannot be larger then to");

        // (0, 0) resets zoom and position even on a disabled view; no redraw or onScaleChanged
        // follows.
        if(from == 0 && to == 0) {
            /* reset to defaults */
            reset();
            return;
        }

        if(!mIsEnabled) {
            return;
        }

        // Rounding the start-mark difference absorbs days that are not exactly 24 hours long.
        // Example: from yesterday at 10:00 gives -1.
        Calendar curDate = Calendar.getInstance(), newDate = Calendar.getInstance();
        newDate.setTimeInMillis(from);

        // The day offset from today comes from the day start marks. 0 is today and negative values
        // are past days.
        int days = (int) Math.round((DateTimeHelper.getDayStartMark(newDate.getTimeInMillis())
                - DateTimeHelper.getDayStartMark(curDate.getTimeInMillis())) / (double) DAY_IN_MILLIS);

        // Both branches leave the frame at x 0, the view width and scale 1, which the zoom below
        // relies on; switchToDay also reloads records.
        if (days == mDayIndex) {
            reset();
        } else {
            switchToDay(days);
        }

        // Example: a 45-minute range gives about 10.56, the half-hour mode.
        mScaleFactor = this.calculateScaleFactorToDisplayTimeRange(from, to);

        mDelegate.onScaleChanged(mScaleFactor, false);

        final long dayStart = DateTimeHelper.getDayStartMark(this.getTimestamp(mDayIndex));

        // Zooming around 0 from a frame of width mViewW makes the width mViewW times the factor.
        // The slide then centres the midpoint of the range, e.g. 11:00 for 10:00 to 12:00.
        this.zoom(0.0, mScaleFactor);
        this.slideCenterToMillisOfDayIfPossible((long) (((from - dayStart) + (to - dayStart)) / 2.0 ));
    }

    private void switchToEndOfDay() {
        // Animates the frame so its right edge meets the view's right edge, showing the end of the
        // day.
        Timeline.this.animateTimelineMove(Timeline.this.mFrameX, Timeline.this.mViewW - Timeline.this.mFrameW, null);
    }

    private void switchToStartOfDay() {
        Timeline.this.animateTimelineMove(Timeline.this.mFrameX, 0, null);
    }

    /**
     * Animates mFrameX over 250 ms and redraws on each update. endAnimAction runs from the update
     * whose value equals endValue exactly; day switching uses this to change the day after the
     * slide.
     */
    private void animateTimelineMove(float startValue, final float endValue, final Runnable endAnimAction) {
        final ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Timeline.this.mFrameX = (Float) animation.getAnimatedValue();
                Timeline.this.invalidate();
                if (Float.compare(mFrameX, endValue) == 0 && endAnimAction != null) {
                    endAnimAction.run();
                }
            }
        });
        animator.start();
    }

    /**
     * Straight-line distance converted to dp, for comparison with MAX_CLICK_DISTANCE.
     */
    private float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return pxToDp((float) Math.sqrt(dx * dx + dy * dy));
    }

    public double getScaleFactor() {
        return mScaleFactor;
    }

    /**
     * Maps the range length in whole minutes to a mode's starting percent. Under 5 minutes gives
     * one-minute ticks, under 10 five-minute, under 30 ten-minute, under 60 half-hour, under 2
     * hours hourly and under 5 hours two-hourly; anything longer is four-hourly. Example: 45
     * minutes gives 4.0, so 4 / 100 * 239 + 1 + 0.0001 = 10.5601.
     */
    private double calculateScaleFactorToDisplayTimeRange(long from, long to) {
        long duration = TimeUnit.MILLISECONDS.toMinutes(to - from);

        float validPercent;

        if(duration < 5) {
            validPercent = ONE_MINUTE_SCALING_INTERVAL_START;
        } else if(duration < 10) {
            validPercent = FIVE_MINUTES_SCALING_INTERVAL_START;
        } else if(duration < 30) {
            validPercent = TEN_MINUTES_SCALING_INTERVAL_START;
        } else if(duration < 60) {
            validPercent = HALF_HOUR_SCALING_INTERVAL_START;
        } else if(duration < 2 * 60) {
            validPercent = ONE_HOUR_INTERVAL_SCALING_INTERVAL_START;
        } else if(duration < 5 * 60) {
            validPercent = TWO_HOUR_SCALING_INTERVAL_START;
        } else {
            validPercent = FOUR_HOUR_SCALING_INTERVAL_START;
        }

        return fromPercentToScaleFactor(validPercent);
    }

    /* [0..100] -> [1..240] */
    private double fromPercentToScaleFactor(double percent) {
        // The added 0.0001 keeps the percent computed back from this factor at or above the
        // bucket's start despite rounding, so calcScaleParams picks the intended mode. Example: 75
        // maps to 180.2501.
        double val = percent / SCALING_PERCENT_MAX * (SCALE_RANGE_MAX - SCALE_RANGE_MIN) + SCALE_RANGE_MIN;
        return val + 0.0001;
    }

    /**
     * @param from Archive record start time
     * @param to   Archive record end time
     * @throws IllegalArgumentException if {@param from} is larger then {@param to}
     */
    public void setHighlight(long from, long to) {
        if (from > to)
            throw new IllegalArgumentException("from is larger then to");

        // Equal bounds are accepted; drawHighlight treats 0 in either bound as no highlight.
        highlightStartTimeStamp = from;
        highlightEndTimestamp = to;

        invalidate();
    }

    public void clearHighlight() {
        highlightStartTimeStamp = 0L;
        highlightEndTimestamp = 0L;

        invalidate();
    }

    /**
     * Resets scaling and moves this Timeline to display the whole day.
     */
    private void reset() {
        // Neither redraws nor calls onScaleChanged.
        mFrameX = 0;
        mFrameW = mViewW;
        mScaleFactor = SCALE_RANGE_MIN;
    }

    private void slideCenterToMillisOfDayIfPossible(long millisOfDay) {
        // Places mFrameX so the given millisecond of the day lands at the view centre. With the
        // same padding as drawing, that point is padding + fraction * (mFrameW - 2 * padding) from
        // the frame's left edge. Example: view 1000, frame 10000, padding 32 and noon put the
        // point 5000 px in, so mFrameX = 500 - 5000 = -4500.
        mFrameX = (float) (
                mViewW / 2.0 -
                        (millisOfDay / MILLISECONDS_IN_A_DAY_AS_DOUBLE) * (mFrameW - mDensScaleFactor * OFFSET) -
                        (1 - (millisOfDay / MILLISECONDS_IN_A_DAY_AS_DOUBLE)) * (mDensScaleFactor * OFFSET)
        );

        // Clamped to [mViewW - mFrameW, 0], so the frame still covers the view.
        mFrameX = Math.max(-mFrameW + mViewW, mFrameX);

        if (mFrameX > 0)
            mFrameX = 0;

        invalidate();
    }

    /**
     * Applies a transformation function to the multiplication factor and the
     * current scale of the Timeline
     *
     * @param relativePos relative position in scaled timeline
     * @param mul         multiplier to the coefficient for calculations arising in overflow the right
     *                    boundary scroll
     */
    private void zoom(double relativePos, double mul) {
        // Scales the width by mul while the pixel at relativePos keeps showing the same moment:
        // new x = pos - (pos - x) * mul. Example: x 0, width 1000, pos 500 and mul 2 give width
        // 2000 and x -500, so the frame's middle stays at 500.
        double w = mul * mFrameW;
        mFrameW = (float)w;

        double scaledRelativePos = relativePos - (relativePos - mFrameX) * mul;
        mFrameX = (float)scaledRelativePos;

        // Pins the frame to the view: a left edge past 0 moves to 0 with at least the view width
        // kept, and a right edge short of the view is pulled out to mViewW.
        if (mFrameX > 0) {
            mFrameW = (float)Math.max((mFrameW - mFrameX), mViewW);
            mFrameX = 0;
        }

        if (mViewW - (mFrameX + mFrameW) > 0) {
            mFrameX = (float)Math.min(mFrameX + (mViewW - (mFrameX + mFrameW)), 0);
            mFrameW = mViewW - mFrameX;
        }

        invalidate();
    }

    public ArchiveRecordsCache getOrCreateArchiveRecordsCache() {
        // Created on first use with the key server-camera; later changes to the ids do not rebuild
        // it.
        if (mArchiveRecordsCache == null) {
            mArchiveRecordsCache = new ArchiveRecordsCache(
                    mGateway,
                    this.getContext(),
                    mServerId + "-" + mCameraId);
        }

        return mArchiveRecordsCache;
    }

    /**
     * Returns current API gateway
     * if this Timeline was initialized
     *
     * @return API gateway
     */
    private IGateway getGateway() {
        if(mGateway == null) {
            throw new IllegalStateException("Timeline must be initialized first.");
        }

        return mGateway;
    }

    /**
     * Initializes Timeline view
     * @param gateway - non-null implementation of the {@code IGateway}
     * @param archiveRecordsUpdateInterval - interval to receive archive records
     * @param uuid - server id
     * @param cid - camera id
     * @param delegate - receiver of the timeline events
     */
    public void init(IGateway gateway, long archiveRecordsUpdateInterval, String uuid, int cid, TimelineDelegate delegate) {
        mGateway = gateway;

        mArchiveRecordsUpdateInterval = archiveRecordsUpdateInterval;

        mDelegate = delegate;

        mServerId = uuid;
        mCameraId = cid;

        // Every init returns to today, hides the slider (time 0) and wires new gesture detectors
        // to a new action handler.
        mDayIndex = 0;

        mSliderTime = 0;

        mActionHandler = new TimelineActionHandlerImpl();
        mSwipeDetector = new GestureDetector(this.getContext(), new SwipeGestureListener(mActionHandler));
        mScaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleGestureListener(mActionHandler));
    }

    public boolean isTodaySelected() {
        return mDayIndex == 0;
    }

    /**
     * Refreshes records using Timeline parameters and display options
     */
    public void notifyUpdate() {
        updateDrawingRecords();
    }

    private void updateDrawingRecords() {
        // Rebuilds drawing records from the raw records already held, so rule changes apply
        // without a reload. The copy is taken under the lock, the rebuild runs outside it, and no
        // loading-finish event is sent.
        final List<IArchiveRecord> records = new ArrayList<IArchiveRecord>();

        synchronized (mSelectedDayArchiveRecordsLock) {
            if (mSelectedDayArchiveRecords == null) return;
            for (DrawingRecord dr : mSelectedDayArchiveRecords) {
                records.add(dr.getRecord());
            }
        }

        recalculateRecordsForRules(records, null);
    }

    public void addColorizationRule(ColorizationRule rule) {
        // Takes the selected-records lock, the same one the rebuild holds when publishing.
        synchronized (mSelectedDayArchiveRecordsLock) {
            mColorizationRules.add(rule);
        }

        updateDrawingRecords();
    }

    public void removeColorizationRule(ColorizationRule rule) {
        synchronized (mSelectedDayArchiveRecordsLock) {
            mColorizationRules.remove(rule);
        }

        updateDrawingRecords();
    }

    public void clearColorizationRules() {
        synchronized (mSelectedDayArchiveRecordsLock) {
            // Keeps the first rule, the one the constructor added; subList(1, size) throws if the
            // list has become empty.
            mColorizationRules.subList(1, mColorizationRules.size()).clear();
        }

        updateDrawingRecords();
    }

    private long getTimestamp(int daysTo) {
        // Copies mLimDate and adds daysTo calendar days, rolling across month boundaries, and
        // keeps the construction time of day. Example: captured at 14:30, -1 gives the previous
        // day at 14:30. Returns 0 when mLimDate is null.
        if (null == mLimDate)
            return 0;

        Calendar cal = (Calendar) mLimDate.clone();
        cal.add(Calendar.DAY_OF_MONTH, daysTo);
        return cal.getTimeInMillis();
    }

    public long date() {
        return getTimestamp(mDayIndex);
    }

    public Long archiveRecordsLastRequest() {
        // 0 when the displayed day was never requested.
        return archiveRecordsLastRequestForTime(this.date());
    }

    private Long archiveRecordsLastRequestForTime(long date) {
        Long res = mArchiveRecordsLastRequest.get(date);
        return res == null ? 0L : res;
    }

    private long archiveUpdateDelay() {
        // Time left until one interval has passed since the last request, or 0 if there was none
        // or it is overdue. Example: interval 60000 ms with the last request 20000 ms ago gives
        // 40000.
        final long lastReq = this.archiveRecordsLastRequest();
        final long timeout = (mArchiveRecordsUpdateInterval - (System.currentTimeMillis() - lastReq));

        return timeout < 0 || lastReq == 0 ? 0 : timeout;
    }

    public void forceArchiveRecordsUpdate() {
        // A zero delay starts updates at once; updateArchiveRecords still applies its throttle.
        startArchiveRecordsUpdateForDay(0, this.date());
    }

    public void forceArchiveRecordsUpdateForDay(long date) {
        startArchiveRecordsUpdateForDay(0, date);
    }

    public void switchToNextDay() {
        // Slides the frame fully off to the left, then reports onDayChanged(1) and moves to the
        // later day. It drops that day's records and starts the new frame at the day's beginning,
        // keeping the zoom, and notifyAfterDateChange loads the day. mDelegate must be set.
        Timeline.this.animateTimelineMove(Timeline.this.mFrameX, -Timeline.this.mFrameW, new Runnable() {
            @Override
            public void run() {
                mDelegate.onDayChanged(1);

                mDayIndex += 1;
                getGateway().getLogger().debug(String.format("switched to NEXT, day index: %d", mDayIndex));
                synchronized (mSelectedDayArchiveRecordsLock) {
                    mSelectedDayArchiveRecords = null;
                }
                mFrameX = 0.0F;

                Timeline.this.notifyAfterDateChange();
            }
        });
    }

    public void switchToPreviousDay() {
        // Mirror of switchToNextDay: slides right, and the earlier day's frame is right-aligned so
        // its end is in view.
        Timeline.this.animateTimelineMove(Timeline.this.mFrameX, Timeline.this.mFrameW, new Runnable() {
            @Override
            public void run() {
                mDelegate.onDayChanged(-1);

                mDayIndex -= 1;
                getGateway().getLogger().debug(String.format("switched to PREV, day index: %d", mDayIndex));
                synchronized (mSelectedDayArchiveRecordsLock) {
                    mSelectedDayArchiveRecords = null;
                }
                mFrameX = Timeline.this.mViewW - Timeline.this.mFrameW;

                Timeline.this.notifyAfterDateChange();
            }
        });
    }

    public void switchToDay(int dayIndex) {
        // Jumps without animation and without onDayChanged, resetting zoom and position before
        // reloading.
        mDayIndex = dayIndex;
        getGateway().getLogger().debug(String.format("switched to day index: %d", mDayIndex));
        synchronized (mSelectedDayArchiveRecordsLock) {
            mSelectedDayArchiveRecords = null;
        }
        reset();
        notifyAfterDateChange();
    }

    private void notifyAfterDateChange() {
        // Restarts updates for the new day, with a timer only for today, and reports its
        // timestamp.
        this.forceArchiveRecordsUpdate();

        if (mDelegate != null) {
            mDelegate.onDateChanged(this.getTimestamp(mDayIndex));
        }
    }

    public void setDate(long ts) {
        // Turns an absolute time into a day index relative to mLimDate by truncating division.
        // Example: with mLimDate today at 14:30, yesterday at 00:00 is 38.5 hours back and gives
        // -1, while today at 00:00 gives 0. Times at or after mLimDate are only logged.
        if (ts < mLimDate.getTimeInMillis()) {
            int days = (int) (-(mLimDate.getTimeInMillis() - ts) / DAY_IN_MILLIS);

            if (days != mDayIndex) {
                mDayIndex = days;

                getGateway().getLogger().debug(String.format("New day index: %d.", mDayIndex));

                postInvalidate();
            }
        } else {
            getGateway().getLogger().debug("wrong timestamp passed");
        }
    }

    /**
     * Caution: this method cant depend on any values not initialized in constructor
     */
    public void setScaleColor(int color) {
        mPaintScale.setColor(color);

        this.invalidate();
    }

    public void setScaleTextColor(int color) {
        mPaintScratch.setColor(color);
        this.invalidate();
    }

    /**
     * Caution: this method cant depend on any values not initialized in constructor
     */
    @Override
    public void setBackgroundColor(int color) {
        mPaintBkg.setColor(color);

        this.invalidate();
    }

    /**
     * Caution: this method cant depend on any values not initialized in constructor
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Overrides without calling super, so the View's own enabled state stays unchanged; only
        // mIsEnabled changes.
        mIsEnabled = enabled;
    }

    /**
     * Caution: this method cant depend on any values not initialized in constructor
     */
    public void setIsDrawingDate(boolean isDrawingDate) {
        // No invalidate; takes effect on the next redraw.
        mDrawDate = isDrawingDate;
    }

    public void setArchiveRecordsUpdateInterval(long archiveRecordsUpdateInterval) {
        mArchiveRecordsUpdateInterval = archiveRecordsUpdateInterval;
    }

    public void setDateTextColor(int color) {
        mPaintDate.setColor(color);
        this.invalidate();
    }

    public void setDateBackgroundColor(int color) {
        mPaintDateBg.setColor(color);
        this.invalidate();
    }

    public void setSliderColor(int color) {
        // Recreates the slider paint rather than changing it.
        this.createSliderPaint(color);
        this.invalidate();
    }

    public void setHighlightColor(int color) {
        // setColor also resets alpha, which drawHighlight sets again on each draw.
        mSelectionPaint.setColor(color);
        this.invalidate();
    }

    public void setNeedToDrawUnAvailableRecords(boolean drawUnAvailableRecords) {
        needToDrawUnAvailableRecords = drawUnAvailableRecords;
        this.invalidate();
    }

    public void setSelectedDayIndex(int dayIndex) {
        // Changes only the index: no reload and no redraw.
        mDayIndex = dayIndex;
    }

    public void setDelegate(TimelineDelegate delegate) {
        mDelegate = delegate;
    }

    public boolean isDrawingDate() {
        return mDrawDate;
    }

    public int selectedDayIndex() {
        return mDayIndex;
    }

    /**
     * Sets the visibility of unavailable records.
     *
     * @param show whether to show or hide unavailable records
     */
    public void showUnavailableRecords(boolean show) {
        // A repeated value is ignored. Otherwise records are rebuilt from the current list, and
        // once init has set a gateway the data is marked invalid so the throttle does not skip the
        // re-fetch with the new filter.
        if (show == mShowUnavailableRecords) {
            return;
        }

        mShowUnavailableRecords = show;
        updateDrawingRecords();
        if (mGateway != null) {
            setDataInvalid();
            updateArchiveRecords(this.date());
        }
    }

    /**
     * Removes records ({@link IArchiveRecord} or any of {@link IArchiveRecord}
     * descendant) from all days
     */
    public void clearArchiveInfo() {
        // Empties the lists in place; when the playing list is the same object as the selected
        // one, both end up empty.
        synchronized (mSelectedDayArchiveRecordsLock) {
            if (mSelectedDayArchiveRecords != null) {
                mSelectedDayArchiveRecords.clear();
            }
        }

        synchronized (mPlayingDayArchiveRecordsLock) {
            if (mPlayingDayArchiveRecords != null) {
                mPlayingDayArchiveRecords.clear();
            }
        }
    }

    public void unsetBackgroundColor() {
        this.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Finds the position of playing day record by the time point (timestamp)
     *
     * @param timeMsec timestamp to search
     * @return the position of the record in playing day found, or -1 if no record was found
     */
    public int findPlayingDayArchiveRecordByTime(long timeMsec) {
        return this.findRecord(timeMsec, false);
    }

    /**
     * Finds the position of selected day record by the time point (timestamp)
     *
     * @param timeMsec timestamp to search
     * @return the position of the record in selected day found, or -1 if no record was found
     */
    public int findSelectedDayArchiveRecordByTime(long timeMsec) {
        return this.findRecord(timeMsec, true);
    }

    public int selectArchiveRecordByTime(long timeMsec) {
        // Programmatic counterpart of a tap: finds the record at or after the time, makes its day
        // the playing day and reports it with fromUser false, or reports onArchiveRecordNotFound.
        // Unlike onSelection, any found record is accepted.
        int recordIndex = findSelectedDayArchiveRecordByTime(timeMsec);

        IArchiveRecord r = null;

        synchronized (mSelectedDayArchiveRecordsLock) {
            if (recordIndex != -1) {
                r = mSelectedDayArchiveRecords.get(recordIndex).getRecord();
            }

            if (r != null) {
                synchronized (mPlayingDayArchiveRecordsLock) {
                    mPlayingDayArchiveRecords = mSelectedDayArchiveRecords;
                }
            }
        }

        if (mDelegate != null) {
            if (r != null) {
                final boolean isActiveClick = DataUtils.contains(r, timeMsec);
                mDelegate.onArchiveRecordSelected(
                        r,
                        recordIndex,
                        !isActiveClick ? r.getStartTime().getTime() : timeMsec,
                        false);
            } else {
                mDelegate.onArchiveRecordNotFound(timeMsec);
            }
        }

        // Forces hasArchiveFor to recompute on its next call.
        mHasArchiveForCachedPosition = 0;

        return recordIndex;
    }

    private int findRecord(long time, boolean selectedDay) {
        // Linear scan for the first record that contains the time or starts after it; on a list
        // ordered by start this is the record under the time, or the next one after a gap.
        // Example: records 10:00-10:30 and 11:00-11:30; 10:45 gives 1, 11:45 gives -1.
        synchronized (selectedDay ? mSelectedDayArchiveRecordsLock : mPlayingDayArchiveRecordsLock) {
            List<DrawingRecord> recList = selectedDay ? mSelectedDayArchiveRecords : mPlayingDayArchiveRecords;

            if (recList != null && recList.size() > 0) {
                for (int si = 0, ei = recList.size(); si < ei; ++si) {

                    final IArchiveRecord record = recList.get(si).getRecord();
                    if (DataUtils.contains(record, time) || time < record.getStartTime().getTime()) {
                        final Date date = new Date(record.getStartTime().getTime());
                        getGateway().getLogger().info(
                                String.format("%s record #%d selected, starts at %s %s",
                                        selectedDay ? "Selected day" : "Playing day",
                                        si,
                                        DateTimeHelper.formatDate().format(date),
                                        DateTimeHelper.formatTime().format(date)));
                        return si;
                    }
                }
            }
        }

        return -1;
    }

    private IArchiveRecord getArchiveRecord(int i, boolean selectedDay) {
        IArchiveRecord r = null;

        // Bounds-checked lookup: -1 or an index past the end gives null; the log shows the index
        // plus one.
        synchronized (selectedDay ? mSelectedDayArchiveRecordsLock : mPlayingDayArchiveRecordsLock) {
            List<DrawingRecord> recList = selectedDay ? mSelectedDayArchiveRecords : mPlayingDayArchiveRecords;

            if (recList != null && i != -1 && i < recList.size()) {
                r = recList.get(i).getRecord();
            }
        }

        if (r != null) {
            final Date date = new Date(r.getStartTime().getTime());
            String dateAsString = DateTimeHelper.formatDate().format(date);
            String timeAsString = DateTimeHelper.formatTime().format(date);
            String formatedString = String.format("#%d, starts at %s", i + 1, dateAsString + " " + timeAsString);

            getGateway().getLogger().info("Next record - " + formatedString);
        }

        return r;
    }

    public IArchiveRecord getPlayingDayArchiveRecord(int i) {
        return this.getArchiveRecord(i, false);
    }

    public IArchiveRecord getSelectedDayArchiveRecord(int i) {
        return this.getArchiveRecord(i, true);
    }

    /**
     * Returns only the last record, or null
     * if there are no records
     *
     * @return the last archive record or {@code null} if there are not any records
     */
    public IArchiveRecord getLastRecord() {
        synchronized (mSelectedDayArchiveRecordsLock) {
            if (mSelectedDayArchiveRecords == null || mSelectedDayArchiveRecords.isEmpty()) {
                return null;
            } else {
                return mSelectedDayArchiveRecords.get(mSelectedDayArchiveRecords.size() - 1).getRecord();
            }
        }
    }

    /**
     * Reports whether more than min ms of playing-day recording remain from position. It sums
     * durations from the record found for position onward, minus the part of the first record
     * already behind position. Example: min 5000, a 70 s record from 09:59:00 and position
     * 10:00:00 give 70000 - 60000 = 10000, so true.
     */
    public boolean hasArchiveFor(long min, long position) {
        int index;

        synchronized (mSelectedDayArchiveRecordsLock) {
            // Recomputes only when position is more than 1000 ms past the cached one; an earlier
            // position or a smaller step reuses the last answer.
            if (position - mHasArchiveForCachedPosition > 1000) {
                index = findPlayingDayArchiveRecordByTime(position);

                mHasArchiveForCached = false;

                // With no record found the answer stays false and the cached position is not
                // moved.
                if (index != -1) {
                    long duration = 0;
                    int j = index;
                    while (j < mPlayingDayArchiveRecords.size() && !mHasArchiveForCached) {
                        IArchiveRecord cmpr = mPlayingDayArchiveRecords.get(j).getRecord();
                        duration += cmpr.getDurationMs();
                        if (j == index) {
                            duration -= (position - cmpr.getStartTime().getTime());
                        }
                        mHasArchiveForCached = (duration) > min;
                        j++;
                    }

                    mHasArchiveForCachedPosition = position;
                }
            }
        }

        return mHasArchiveForCached;
    }
}
