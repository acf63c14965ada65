/*
 * Extends FloatingActionButton to swap its icon for a spinning progress drawable while loading.
 * setLoadingState ignores calls that do not change the state. On entry it saves and clears the
 * icon, and on exit it restores the icon. While loading, onDraw centers the spinner and schedules
 * the next frame. loading can be read from outside but is set only here.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cyrafen.krona.R

class ProgressFab(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs)
{
    var loading = false
        private set
    private val spinner = RotateDrawable().apply {
        drawable = ContextCompat.getDrawable(context, R.drawable.ic_progressbar)
        // Uses the drawable's full intrinsic size, and onDraw centers it by half its minimum width
        // and height.
        setBounds(
            0,
            0,
            intrinsicWidth,
            intrinsicHeight
        )
    }

    private var savedImage: Drawable? = null

    override fun onDraw(canvas: Canvas?)
    {
        super.onDraw(canvas)

        if (loading && canvas != null)
        {
            canvas.save()
            canvas.translate(
                width / 2f - spinner.minimumWidth / 2f,
                height / 2f - spinner.minimumHeight / 2f

            )

            spinner.draw(canvas)
            canvas.restore()

            // One full level cycle takes 1000 ms; at 250 ms the level is 2500.
            spinner.level = (10000f * (drawingTime % 1000f / 1000f)).toInt()

            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun setLoadingState(loading: Boolean)
    {
        if (loading && this.loading)
            return
        if (loading.not() && this.loading.not())
            return

        if (loading)
        {
            // The saved icon may be null, in which case leaving the loading state leaves the
            // button without an icon.
            savedImage = drawable
            setImageDrawable(null)
            this.loading = true
        }
        else
        {
            setImageDrawable(savedImage)
            this.loading = false
        }
    }
}
