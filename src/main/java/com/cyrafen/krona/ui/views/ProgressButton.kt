/*
 * Extends MaterialButton so that, while loading, it hides its label and compound drawables and
 * draws a spinning progress drawable in the center. setLoadingState saves and clears the label and
 * drawables on entry and puts them back on exit. While loading, onDraw keeps requesting frames, so
 * the spinner keeps turning.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R

class ProgressButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
{

    /**
     * Bounds are the drawable's intrinsic size shrunk by 40 px in each dimension; onDraw subtracts
     * the same 40 when centering.
     */
    private val spinner = RotateDrawable().apply {
        drawable = ContextCompat.getDrawable(this@ProgressButton.context, R.drawable.ic_progressbar)
        setBounds(
                0,
                0,
                intrinsicWidth - 40,
                intrinsicHeight - 40
        )
    }

    private var loading = false
    private var savedDrawables: Array<Drawable?> = arrayOf()
    private var savedText: String = ""

    override fun onDraw(canvas: Canvas?)
    {
        super.onDraw(canvas)

        if (loading && canvas != null)
        {
            canvas.save()
            canvas.translate(
                    width / 2f - (spinner.minimumWidth - 40) / 2f,
                    height / 2f - (spinner.minimumHeight - 40) / 2f
            )
            spinner.draw(canvas)
            canvas.restore()

            // The level cycles from 0 to 10000 every 700 ms of drawing time; at 350 ms it is 5000,
            // half a turn.
            spinner.level = (10000f * (drawingTime % 700f / 700f)).toInt()

            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun setLoadingState(loading: Boolean)
    {
        if (loading)
        {
            // A repeated start returns early, so the saved label is not overwritten by the blank
            // one.
            if (this.loading) return
            savedText = this.text.toString()
            // Copies the four compound drawables in left, top, right, bottom order.
            savedDrawables = this.compoundDrawables.copyOf(4)
            this.text = ""
            this.setCompoundDrawables(null, null, null, null)
            this.loading = true
        }
        else
        {
            this.text = savedText

            // Empty only before the first loading start, when there is nothing to put back.
            if (savedDrawables.isNotEmpty())
            {
                this.setCompoundDrawables(savedDrawables[0], savedDrawables[1], savedDrawables[2], savedDrawables[3])
            }

            this.loading = false
        }
    }
}
