/*
 * Text view that paints a translucent bar behind its text showing where a zoom factor sits within
 * the 1x to 5x range, and writes that share as a percentage. setFactor stores the factor and
 * invalidates, so each onDraw recomputes both the bar and the text from it.
 */
package videoplayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cyrafen.krona.R
import util.adjustTextSize
import util.dpToPx
import util.getColorCompat
internal class ProgressTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set) {

    private val backgroundPaint = Paint().apply {
        color = context.getColorCompat(R.color.backgroundColorsDark)
        alpha = 127
    }

    private val progressPaint = Paint().apply {
        color = context.getColorCompat(R.color.backgroundColorsSecondaryDark)
        alpha = 153
    }

    private val fullRect = RectF()
    private val progressRect = RectF()
    /**
     * Zoom factor; 1 gives an empty bar and 0 %, 5 a full bar.
     */
    private var factor = 1.0f

    init {
        setPadding(dpToPx(2), dpToPx(3), dpToPx(2), dpToPx(3))
        // Makes sure onDraw runs so the bars get painted.
        setWillNotDraw(false)
        setEms(4)
        setTextAlignment(TEXT_ALIGNMENT_CENTER)
    }

    override fun onDraw(canvas: Canvas?) {
        val c = canvas ?: return
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        fullRect[0f, 0f, width] = height

        // Share of the 1x..5x zoom range covered by the current factor
        val progressFactor = (factor - 1f) * (parent as ViewGroup).measuredWidth / (4.0f * (parent as ViewGroup).measuredWidth)
        val progressWidth = measuredWidth
        // Example: factor 2.5 gives (2.5 - 1) / 4 = 0.375, so the text reads 37 % and the bar
        // spans 37.5% of the width; the parent width cancels out.
        text = "${(progressFactor * 100).toInt()} %"
        progressRect[0f, 0f, progressFactor * progressWidth] = height
        c.drawRect(fullRect, backgroundPaint)
        c.drawRect(progressRect, progressPaint)
        // Text is drawn last so it sits above both rectangles.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        adjustTextSize(this, h)
    }

    fun setFactor(factor: Float) {
        this.factor = factor
        invalidate()
    }

    fun getFactor(): Float = factor
}
