/*
 * Hosts a video player view and lets the user pinch-zoom it between 1x and 5x, pan it while
 * zoomed, and double-tap to toggle a 2.5x zoom. Touches go to a scale detector and a gesture
 * detector; each scale change goes through setScaleFactor, which updates the stored factor and the
 * camera overlay controls, then updatePlayerTransform applies the scale and pulls the content back
 * inside contentRect. contentRect is captured in onLayout, so a layout pass must come before any
 * transform.
 */
package videoplayer

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import animation.ScaleAlphaAnimatorUpdater
import app.input.GestureListener
import app.player2.AnimatorUpdateDispatcher
import com.cyrafen.krona.app.scale.CameraScaleListener
import util.ViewDetachListener
import util.getCenterPoint
import util.setVisible
class ZoomableVideoLayout(
    context: Context
) : FrameLayout(context), ScaleGestureDetector.OnScaleGestureListener {

    val player = VlcVideoLayout(context).apply { layoutParams = LayoutParams(-1, -1) }
    private val scaleDetector = ScaleGestureDetector(context, this)
    private val gestureDetector = GestureDetector(context, getGestureDetectorListener())
    /**
     * Screen-space bounds of the player from onLayout; reading it before the first layout throws,
     * since it is lateinit.
     */
    private lateinit var contentRect: Rect
    /**
     * Current zoom; 1 means not zoomed, and onScale keeps it within 1..5.
     */
    private var scaleFactor = 1f
    private var isLocked = false
    /**
     * Last finger position, used to turn scroll events into pan deltas.
     */
    private var lastTouchPoint = PointF()
    private var wasPanned = false
    private var scaleListener: ScaleChangeListener? = null

    init {
        addView(player)
    }

    fun getScaleFactor(): Float = scaleFactor

    /**
     * Returns the shift that pulls the scaled player back to contentRect's edges: if its left edge
     * lies right of the bound, shift left by the gap; if its scaled right edge falls short of the
     * right bound, shift right; otherwise zero, and likewise vertically. Example: left at 30 with
     * bound 0 gives x = -30.
     */
    private fun getContentViewTranslation(): PointF {
        val draggableView = player
        val draggingBounds = contentRect
        val leftBound = draggingBounds.left.toFloat()
        val topBound = draggingBounds.top.toFloat()
        val rightBound = draggingBounds.right.toFloat()
        val bottomBound = draggingBounds.bottom.toFloat()
        val xy = IntArray(2)
        draggableView.getLocationOnScreen(xy)
        val viewLeft: Float
        val viewTop: Float
        when {
            xy[0] > leftBound -> viewLeft = leftBound - xy[0]
            xy[0] + draggableView.width.toFloat() * draggableView.scaleX < rightBound -> viewLeft =
                rightBound - (xy[0] + draggableView.width.toFloat() * draggableView.scaleX)
            else -> viewLeft = 0f
        }

        when {
            xy[1] > topBound -> viewTop = topBound - xy[1]
            xy[1] + draggableView.height.toFloat() * draggableView.scaleY < bottomBound -> viewTop =
                bottomBound - (xy[1] + draggableView.height.toFloat() * draggableView.scaleY)
            else -> viewTop = 0f
        }
        return PointF(viewLeft, viewTop)
    }

    /**
     * Stores the factor and, if a listener is set, shows the camera's full-screen button and chips
     * only when its video player is not zoomed, shows the scale label only when zoomed, and stops
     * the camera's parent intercepting touches while zoomed. The listener is cast to
     * CameraScaleListener, so any other type throws.
     */
    private fun setScaleFactor(factor: Float) {
        scaleFactor = factor
        scaleListener?.let { listener ->
            val camera = (listener as CameraScaleListener).cameraView
            camera.fullScreenButton.setVisible(!camera.videoPlayer.isZoomed())
            camera.connectionChip.setVisible(!camera.videoPlayer.isZoomed())
            camera.statusChip.setVisible(!camera.videoPlayer.isZoomed())
            camera.scaleTextView.setVisible(camera.videoPlayer.isZoomed())
            camera.scaleTextView.setFactor(factor)
            camera.parent.requestDisallowInterceptTouchEvent(camera.videoPlayer.isZoomed())
        }
    }

    /**
     * Moves the pivot either at once or through two 150 ms animators, one per axis, played
     * together.
     */
    fun animatePivot(pivotX: Float, pivotY: Float, animated: Boolean) {
        if (animated) {
            val interpolator = ZoomInterpolator()
            val pivotXAnimator = ValueAnimator.ofFloat(player.pivotX, pivotX)
            with(pivotXAnimator) {
                duration = 150L
                this.interpolator = interpolator
                addUpdateListener(ScaleAlphaAnimatorUpdater(player, 3))
            }

            val pivotYAnimator = ValueAnimator.ofFloat(player.pivotY, pivotY)
            with(pivotYAnimator) {
                duration = 150L
                this.interpolator = interpolator
                addUpdateListener(AnimatorUpdateDispatcher(player, 3))
            }

            AnimatorSet().apply { playTogether(pivotXAnimator, pivotYAnimator) }.start()
        } else {
            player.pivotY = pivotY
            player.pivotX = pivotX
        }
    }

    /**
     * Changes the zoom either at once or through a 150 ms animation whose every frame runs
     * setScaleFactor and updatePlayerTransform; returns early when already at the value.
     */
    fun animateScale(value: Float, animated: Boolean) {
        if (animated) {
            val interpolator = ZoomInterpolator()
            if (scaleFactor == value) return
            ValueAnimator.ofFloat(scaleFactor, value).apply {
                duration = 150L
                this.interpolator = interpolator
                addUpdateListener { applyScaleAnimation(it) }
            }.start()
        } else {
            if (scaleFactor == value) return
            setScaleFactor(value)
            updatePlayerTransform()
        }
    }

    /**
     * The bounds correction is added to the current translation, so any existing pan is kept and
     * only adjusted.
     */
    fun updatePlayerTransform() {
        val scaleFactor = scaleFactor
        with(player) {
            scaleX = scaleFactor
            scaleY = scaleFactor
        }

        val pointF = getContentViewTranslation()
        with(player) {
            translationX += pointF.x
            translationY += pointF.y
        }
    }

    /**
     * Exact comparison works because onScale clamps to exactly 1f and an animation to 1f ends on
     * that value.
     */
    fun isZoomed(): Boolean = scaleFactor != 1f

    /**
     * Recaptures the player's screen bounds after every layout, clamping a negative left or top to
     * 0; right and bottom use the unclamped position.
     */
    @Suppress("NestedBlockDepth")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val xy = IntArray(2)
        player.getLocationOnScreen(xy)
        val contentViewLeftPosition = if (xy[0] < 0) 0 else xy[0]
        val contentViewTopPosition = if (xy[1] < 0) 0 else xy[1]
        val contentViewRightPosition = player.width + xy[0]
        val contentViewBottomPosition = player.height + xy[1]
        contentRect = Rect(
            contentViewLeftPosition,
            contentViewTopPosition,
            contentViewRightPosition,
            contentViewBottomPosition
        )
    }

    /**
     * Multiplies the stored factor by the gesture's step and clamps to 1..5; e.g. 4 × 1.5 = 6
     * becomes 5, and 1.1 × 0.8 = 0.88 becomes 1.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scale = scaleFactor * detector.scaleFactor
        val factor = when {
            scale < 1f -> 1f
            scale > 5f -> 5f
            else -> scale
        }

        setScaleFactor(factor)
        updatePlayerTransform()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Move the pivot to the gesture focus and compensate the translation so the content stays in place
        val pivotPointX = with(player) {
            ((detector.focusX - translationX) + (scaleFactor - 1f) * pivotX) / scaleFactor
        }
        val pivotPointY = with(player) {
            ((detector.focusY - translationY) + (scaleFactor - 1f) * pivotY) / scaleFactor
        }
        val pivotPoint = PointF(pivotPointX, pivotPointY)
        // At scale 1 every (scaleFactor - 1) term is 0, so the pivot becomes the focus minus the
        // translation and the translation stays unchanged.
        with(player) { translationX -= (pivotX - pivotPoint.x) * (scaleFactor - 1f) }
        with(player) { translationY -= (pivotY - pivotPoint.y) * (scaleFactor - 1f) }
        with(player) {
            pivotX = pivotPoint.x
            pivotY = pivotPoint.y
        }

        return true
    }

    /**
     * Pinches ending below 1.2x snap back to 1x with animation.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (scaleFactor < 1.2f) {
            resetZoom(true)
        }
    }

    /**
     * Feeds every event to both detectors first, then handles raw actions: when the first pointer
     * lifts, tracking moves to the second; down stops the parent intercepting; up re-allows it
     * and, after a pan or while zoomed, animates the content back inside its bounds.
     */
    @Suppress("ComplexMethod", "SwallowedException", "ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        val result = true
        when (event.action) {
            MotionEvent.ACTION_POINTER_UP -> when (event.actionIndex) {
                0 -> try {
                    lastTouchPoint.x = event.getX(1)
                    lastTouchPoint.y = event.getY(1)
                } catch (e: Throwable) {
                    // the second pointer may already be gone
                }
            }
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // A tap without pan or zoom returns false, so the up event is reported as not
                // consumed.
                if (!wasPanned && !isZoomed()) return false

                lastTouchPoint = PointF()
                wasPanned = false
                // Same correction as updatePlayerTransform, but animated; a zero offset skips the
                // animation.
                val offset = getContentViewTranslation()
                offset.let {
                    if (it == PointF(0f, 0f)) null
                    else it
                }?.animateTranslation(player)
            }
        }
        return result
    }

    /**
     * Animates the view by this offset over 150 ms with a hardware layer only while it runs; a
     * detached view has pending animations cancelled first, an attached one gets a
     * ViewDetachListener.
     */
    private fun PointF.animateTranslation(view: View) {
        if (!view.isAttachedToWindow) {
            view.animate().cancel()
        } else {
            view.addOnAttachStateChangeListener(ViewDetachListener(view))
        }
        view.animate()
            .translationXBy(x)
            .translationYBy(y)
            .setDuration(150L)
            .withStartAction { player.setLayerType(View.LAYER_TYPE_HARDWARE, null) }
            .withEndAction { player.setLayerType(View.LAYER_TYPE_NONE, null) }
            .start()
    }

    private fun getGestureDetectorListener(): GestureListener {
        return object : GestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (e2 == null) return false

                var result = false
                when (e2.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        if (isZoomed()) {
                            // With several fingers down the anchor is reset to the current point,
                            // so this event adds no pan; only single-finger moves translate.
                            if (e2.pointerCount > 1) {
                                lastTouchPoint.x = e2.x
                                lastTouchPoint.y = e2.y
                            }
                            wasPanned = true
                            with(player) {
                                // Delta from the previous move, e.g. a finger going from 100 to
                                // 130 moves the player 30 px right; no bounds check here, the
                                // correction comes on ACTION_UP.
                                translationX += e2.x - lastTouchPoint.x
                                translationY += e2.y - lastTouchPoint.y
                            }

                            lastTouchPoint.x = e2.x
                            lastTouchPoint.y = e2.y
                        }

                        result = true
                    }
                }

                return result
            }

            override fun onDown(event: MotionEvent): Boolean {
                lastTouchPoint = PointF(event.x, event.y)
                return true
            }

            /**
             * Zoomed: animate back to 1x at the centre. Otherwise move the pivot to the tapped
             * point, which at 1x is the tap minus the translation, and animate to 2.5x.
             */
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isZoomed()) resetZoom(true)
                else {
                    val pivotPointX =
                        ((e.x - player.translationX) + (scaleFactor - 1f) * player.pivotX) /
                                scaleFactor
                    val pivotPointY =
                        ((e.y - player.translationY) + (scaleFactor - 1f) * player.pivotY) /
                                scaleFactor
                    val pivotPoint = PointF(pivotPointX, pivotPointY)
                    animatePivot(pivotPoint.x, pivotPoint.y, true)
                    animateScale(2.5f, true)
                }

                return super.onDoubleTap(e)
            }
        }
    }

    /**
     * Sends pivot to the layout's centre and scale to 1x, animated or not; does nothing while
     * isLocked is set.
     */
    fun resetZoom(animated: Boolean) {
        if (isLocked) return
        animatePivot(getCenterPoint().x, getCenterPoint().y, animated)
        animateScale(1f, animated)
    }

    fun setOnScaleListener(listener: ScaleChangeListener) {
        scaleListener = listener
    }

    companion object {
        const val STATE_IDLE = 0

        /**
         * Per-frame step of animateScale: applies the animated value as the factor and rebuilds
         * the transform.
         */
        private fun ZoomableVideoLayout.applyScaleAnimation(animator: ValueAnimator) {
            setScaleFactor(animator.animatedValue as Float)
            updatePlayerTransform()
        }
    }
}
