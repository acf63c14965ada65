/*
 * Draws and times one story segment. start, finish and reset each cancel the animator first, then
 * set state and progress. The update listener copies each animated fraction into progress and
 * redraws, and onDraw paints a translucent full-width track under a white fill whose width is the
 * view width times progress. Because cancel also fires onAnimationEnd, the cancelled flag, set in
 * onAnimationCancel and cleared only by start, keeps an interrupted run from calling
 * onNextSegment.
 */
package stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.LinearInterpolator
import util.dpToPx

/**
 * One segment of StoriesProgressBar: a thin bar that fills over DURATION and, when it has filled
 * on its own (not cancelled), tells the bar to move on through [callback].
 */
class ProgressSegment(context: Context) : View(context) {

    companion object {
        private const val DURATION = 6000L

        /** One frame of the fill: the segment shows the animated fraction (0..1). */
        fun handleAnimatorUpdate(segment: ProgressSegment, animation: ValueAnimator) {
            segment.progress = animation.animatedValue as Float
            segment.invalidate()
        }
    }

    var callback: SegmentCallback? = null

    /** 0 = not started, 1 = running, 2 = finished. */
    var state = 0
        private set

    private var progress = 0f
    private var cancelled = false
    private val trackPaint = Paint().apply { color = 0x66FFFFFF }
    private val fillPaint = Paint().apply { color = Color.WHITE }

    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION
        interpolator = LinearInterpolator()
        addUpdateListener { handleAnimatorUpdate(this@ProgressSegment, it) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) callback?.onNextSegment()
            }
        })
    }

    fun setAnimationListener(listener: SegmentCallback) {
        callback = listener
    }

    fun start() {
        animator.cancel()
        // Cleared after the cancel above, which would otherwise leave it true and block the
        // callback when this run ends naturally.
        cancelled = false
        state = 1
        animator.start()
    }

    fun finish() {
        animator.cancel()
        state = 2
        // finish leaves progress at 1, so a finished segment draws full even though its animator
        // was cancelled.
        progress = 1f
        invalidate()
    }

    fun reset() {
        animator.cancel()
        state = 0
        progress = 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 2.dpToPx())
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        // Example: a width of 300 px with progress 0.5 fills the left 150 px.
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), fillPaint)
    }
}
