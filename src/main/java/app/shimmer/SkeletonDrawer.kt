/*
 * Base for placeholder drawers that paint the shapes of a view tree into an alpha-only bitmap
 * sized to the parent. Subclasses supply the paint through createPaint and override the animation
 * hooks, which do nothing by default. drawView walks the tree and draws one rectangle for each
 * leaf view.
 */
package app.shimmer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import util.tag

abstract class SkeletonDrawer(val parent: View, @ColorInt var color: Int) {

    /**
     * Lazy, so it is created at first use. The parent must have nonzero size by then or
     * createBitmap throws. ALPHA_8 keeps only alpha, not color.
     */
    private val bitmap by lazy { Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ALPHA_8) }
    private val canvas by lazy { Canvas(bitmap) }
    /**
     * Lazy, so the overridable createPaint is not called from the constructor before subclass
     * fields are set.
     */
    protected val paint: Paint by lazy { createPaint() }

    protected open fun createPaint(): Paint = Paint().apply {
        color = this@SkeletonDrawer.color
    }

    open fun startAnimation() = Unit

    open fun stopAnimation() = Unit

    open fun updateAnimation() = Unit

    fun drawView(view: View, parent: ViewGroup, paint: Paint, cornersRadius: Float): Unit = when (view) {
        is ViewGroup -> {
            // These reuse children, so only the views currently present get drawn.
            if (view is RecyclerView || view is ViewPager2) {
                Log.w(
                    tag(),
                    "Passing ViewGroup with reusable children to SkeletonLayout - consider using applySkeleton() instead"
                )
            }
            view.children.forEach { childView -> drawView(childView, parent, paint, cornersRadius) }
        }
        else -> {
            val childRect = Rect()
            view.getDrawingRect(childRect)
            // Moves the leaf's rect into parent coordinates; view must be a descendant of parent.
            parent.offsetDescendantRectToMyCoords(view, childRect)
            // A radius of zero or less draws square corners.
            if (cornersRadius > 0) {
                val roundRect = RectF(
                    childRect.left.toFloat(), childRect.top.toFloat(),
                    childRect.right.toFloat(), childRect.bottom.toFloat()
                )
                canvas.drawRoundRect(roundRect, cornersRadius, cornersRadius, paint)
            } else {
                canvas.drawRect(childRect, paint)
            }
        }
    }

}
