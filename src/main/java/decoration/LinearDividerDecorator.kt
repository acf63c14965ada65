package decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Draws the provided divider under every row of a vertical list except the last. */
class LinearDividerDecorator(private val dividerProvider: () -> Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = dividerProvider() ?: return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
