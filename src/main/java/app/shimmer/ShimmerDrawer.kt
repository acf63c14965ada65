/*
 * Skeleton drawer whose paint uses a linear gradient in the base color with a highlight band in
 * the middle. While running, a Handler loop slides the gradient across the view by updating the
 * shader's local matrix, then invalidates the parent. Each repost happens after frameDelay.
 * Progress comes from the wall clock modulo durationMillis, so the sweep repeats every period.
 * updateAnimation runs the loop only while the parent is attached and visible. startAnimation does
 * nothing when a loop already exists.
 */
package app.shimmer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.sin

internal class ShimmerDrawer(
    parent: View,
    color: Int,
    @ColorInt private val highlightColor: Int,
    private val durationMillis: Long,
    private val shimmerDirection: ShimmerDirection,
    private val angle: Int
) : SkeletonDrawer(parent, color) {

    /**
     * About 90% of one frame period. At 60 Hz that is 1000 / 60 * 0.9 = 15 ms. If no WindowManager
     * is available, 60 Hz is assumed.
     */
    private val frameDelay by lazy {
        val wm = parent.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val refreshRate = wm?.defaultDisplay?.refreshRate ?: 60f
        (1000f / refreshRate * 0.9f).toLong()
    }

    /**
     * The gradient runs from the origin to a point width away along angle, so 0 degrees spans
     * 0..width horizontally. It must stay lazy: width is declared below and is not yet set while
     * the constructor runs.
     */
    private val shader: LinearGradient by lazy {
        val angleRadians = Math.toRadians(angle.toDouble()).toFloat()
        LinearGradient(
            0f, 0f, width * cos(angleRadians), width * sin(angleRadians),
            intArrayOf(this.color, highlightColor, this.color), null, Shader.TileMode.CLAMP
        )
    }
    /**
     * Read once at construction, so the parent should already be laid out or this is 0.
     */
    private val width = parent.width.toFloat()
    private val matrix = Matrix()

    private var handler: Handler? = null
    private var animationRunnable: Runnable? = null

    /**
     * Called lazily by the base class, after this class's fields exist.
     */
    override fun createPaint(): Paint = Paint().apply {
        shader = this@ShimmerDrawer.shader
        isAntiAlias = true
    }

    override fun updateAnimation() = when {
        parent.isAttachedToWindow && parent.visibility == View.VISIBLE -> startAnimation()
        else -> stopAnimation()
    }

    override fun startAnimation() {
        if (handler != null) {
            return
        }

        // Handler() binds to the looper of the thread calling startAnimation.
        handler = Handler().also {
            animationRunnable = object : Runnable {
                @SuppressLint("DrawAllocation")
                override fun run() {
                    val progress = when (shimmerDirection) {
                        ShimmerDirection.LEFT_TO_RIGHT -> getProgress()
                        ShimmerDirection.RIGHT_TO_LEFT -> 1f - getProgress()
                    }
                    val peakWidth = width * 2f
                    val offset = -peakWidth
                    // With width 100: peakWidth is 200 and offset is -200. Progress 0 gives -200,
                    // 0.5 gives 50 and 1 gives 300, so the band enters from fully left and leaves
                    // fully past the right edge.
                    val translate = offset + (width + peakWidth - offset) * progress

                    matrix.setTranslate(translate, 0f)
                    paint.shader.setLocalMatrix(matrix)
                    parent.invalidate()

                    // handler is null after stopAnimation, so the loop stops reposting.
                    handler?.postDelayed(this, frameDelay)
                }
            }.also(it::post)
        }
    }

    override fun stopAnimation() {
        animationRunnable?.let { handler?.removeCallbacks(it) }
        // Clearing handler lets a later startAnimation create a new loop.
        handler = null
    }

    /**
     * Fraction of the current period. With durationMillis 1000 and time 12345, from is 12000, to
     * is 13000 and the result is 0.345.
     */
    private fun getProgress(): Float {
        val currentPlayTime = System.currentTimeMillis()
        val from: Double = Math.floor(currentPlayTime.toDouble() / durationMillis) * durationMillis
        val to: Double = from + durationMillis
        return ((currentPlayTime - from) / (to - from)).toFloat()
    }
}
