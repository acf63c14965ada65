/*
 * Wraps story content in a rounded MaterialCardView and, until the item is marked viewed, draws an
 * outline ring around it. The card is created in init and added as the only direct child. Every
 * other child added later, from code or by inflation, is redirected into the card by the addView
 * overrides, which recognise the card by its tag. Padding on the outer layout leaves a gap between
 * the card and the ring drawn in onDraw. Click listeners and the transition name are applied to
 * the card, so they act on the visible content.
 */
package com.cyrafen.krona.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R
import util.dpToPx
import util.getColorCompat
import util.pxFromDp

class StoryItemLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Marks the card so the addView overrides hand it to the FrameLayout itself rather than trying
     * to add it into itself.
     */
    private val containerTag = "ContainerRoot"

    lateinit var container: MaterialCardView
    private val cornerRadius = pxFromDp(16)
    private val strokeWidth = pxFromDp(2)
    private val viewedPaddingSize = dpToPx(4)

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        flags = Paint.ANTI_ALIAS_FLAG
        color = context.getColorCompat(R.color.colorPrimary)
        // Inside apply this assigns the Paint's own stroke width, scaled by the system display
        // density: 2.0 at density 1 and 6.0 at density 3.
        strokeWidth = Resources.getSystem().displayMetrics.density * 2.0F
    }

    private var animationTransitionName: String? = null

    private var viewed = false

    init {
        // ViewGroups skip onDraw by default, so without this the ring would never be drawn.
        setWillNotDraw(false)
        // The padding shrinks the card inward, which leaves room for the ring around it.
        setPadding(viewedPaddingSize, viewedPaddingSize, viewedPaddingSize, viewedPaddingSize)
        minimumWidth = dpToPx(85)
        minimumHeight = dpToPx(95)
        container = MaterialCardView(context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            radius = pxFromDp(13)
            cardElevation = 0.0F
            tag = containerTag
        }
        addView(container)
    }

    // Every child except the card itself is placed inside the card.
    override fun addView(child: View?) {
        if (child?.tag != containerTag) {
            container.addView(child)
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View?, index: Int) {
        if (child?.tag != containerTag) {
            container.addView(child, index)
        } else {
            super.addView(child, index)
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (child?.tag != containerTag) {
            container.addView(child, params)
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child?.tag != containerTag) {
            container.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (child?.tag != containerTag) {
            container.addView(child, width, height)
        } else {
            super.addView(child, width, height)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        container.setOnClickListener(l)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        if (!viewed && canvas != null) {
            // Strokes are centred on their path, so insetting by half the stroke keeps the whole
            // line inside the view. For example, with a 4px stroke on a 200px wide view, the rect
            // runs from 2 to 198.
            val strokeInset = strokeWidth / 2
            val strokeRect = RectF(
                strokeInset,
                strokeInset,
                measuredWidth - strokeInset,
                measuredHeight - strokeInset
            )
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint)
        }
        super.onDraw(canvas)
    }

    fun setAnimationTransitionName(transitionName: String?) {
        // Set on the card so a shared element transition animates the card itself; the name is
        // also stored for getAnimationTransitionName.
        container.transitionName = transitionName
        animationTransitionName = transitionName
    }

    fun getAnimationTransitionName() = animationTransitionName

    fun setViewed(viewed: Boolean) {
        this.viewed = viewed
    }
}
