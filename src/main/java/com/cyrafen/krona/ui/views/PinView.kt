/*
 * Draws a single PIN dot whose look follows a PinState. It is an outlined ring when empty, a
 * filled dot in the setup color when filled (optionally with an inner blur), and a filled dot in
 * the error color on error. Colors and the glow flag come from styled attributes at construction.
 * setState swaps the state and forces a redraw, and shake plays a short horizontal wobble.
 * onMeasure makes the view square, and every circle is centered on that square.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.res.ResourcesCompat
import com.cyrafen.krona.R
import krona.listeners.AnimationEndListener

class PinView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0)
{
    private var state: PinState = PinState.EMPTY
    /**
     * Dot radius is 4 dp, which is 8 px at density 2.
     */
    private val radius: Float = context.resources.displayMetrics.density * 4
    /**
     * Starts at 24 dp but is replaced in onMeasure by the smaller measured side.
     */
    private var size: Int = (context.resources.displayMetrics.density * 24).toInt()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth: Float = context.resources.displayMetrics.density * 2
    /**
     * Inner blur whose radius equals the 2 dp stroke width; used only for the glowing filled dot.
     */
    private val blurFilter = BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.INNER)
    private var emptyColor: Int = 0
    private var setupColor: Int = 0
    private var errorColor: Int = 0
    private var glow: Boolean = false

    init
    {
        // Without attributes, the three colors stay 0 and glow stays off.
        attrs?.let {
            val typedArray = context.resources.obtainAttributes(it, R.styleable.PinView)
            emptyColor = typedArray.getColor(
                1,
                ResourcesCompat.getColor(context.resources, R.color.pinEmptyColor, null)
            )
            setupColor = typedArray.getColor(
                3,
                ResourcesCompat.getColor(context.resources, R.color.pinSetupColor, null)
            )
            errorColor = typedArray.getColor(
                2,
                ResourcesCompat.getColor(context.resources, R.color.pinErrorColor, null)
            )

            // Styleable indices used: 0 glow, 1 empty color, 2 error color, 3 setup color.
            glow = typedArray.getBoolean(0, false)

            typedArray.recycle()
        }

        // BlurMaskFilter is not applied on hardware-accelerated canvases, so the view draws in
        // software for the glow to appear.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun getCenter() = size.toFloat() / 2

    override fun onDraw(canvas: Canvas?)
    {
        super.onDraw(canvas)

        when (state)
        {
            PinState.EMPTY ->
            {
                paint.color = emptyColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 3f
                paint.maskFilter = null

                // The ring uses a fixed 3 px stroke and sits 3 px inside the dot radius, so at
                // density 2 it is drawn at radius 5 px.
                canvas?.drawCircle(getCenter(), getCenter(), radius - 3, paint)
            }

            PinState.FILLED ->
            {
                paint.color = setupColor

                // With glow, the stroke width is the radius minus the stroke width (8 − 4 = 4 px
                // at density 2), and the inner blur softens the dot's edge.
                if (glow)
                {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = radius - strokeWidth
                    paint.maskFilter = blurFilter
                }
                else
                {
                    paint.style = Paint.Style.FILL
                    paint.maskFilter = null
                }

                canvas?.drawCircle(getCenter(), getCenter(), radius, paint)
            }
            PinState.ERROR ->
            {
                paint.color = errorColor
                paint.style = Paint.Style.FILL
                paint.maskFilter = null

                canvas?.drawCircle(getCenter(), getCenter(), radius, paint)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the smaller measured side for both dimensions, so getCenter gives the same center
        // horizontally and vertically.
        size = minOf(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    /**
     * Redraws through invalidate, which must run on the UI thread.
     */
    fun setState(state: PinState)
    {
        this.state = state
        invalidate()
    }

    fun shake() = shake(this)

    enum class PinState
    {
        EMPTY,
        FILLED,
        ERROR
    }

    companion object
    {
        fun shake(view: PinView)
        {
            // Moves from 10 px left to 10 px right in 50 ms, then back once in reverse, for 100 ms
            // in all.
            val shake = TranslateAnimation(
                -10f,
                10f,
                0f,
                0f
            ).apply {
                duration = 50
                repeatMode = Animation.REVERSE
                repeatCount = 1
                setAnimationListener(AnimationEndListener(null))
            }

            view.startAnimation(shake)
        }

    }
}
