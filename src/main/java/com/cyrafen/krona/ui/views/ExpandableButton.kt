/*
 * Builds a vertical layout with a clickable header row above a collapsible frame, and the header
 * row holds a title and an arrow. The overridden addView methods send every child whose tag is not
 * the private marker into that frame. As a result, views declared inside this layout become the
 * collapsible content, while the two internal rows stay direct children. setExpanded runs from
 * init, from header clicks and from callers. It sets the frame height directly while detached or
 * animates it while attached, and it always spins the arrow. getText and setText keep the title
 * view and the stored label in step.
 */
package com.cyrafen.krona.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrafen.krona.R
import krona.listeners.CollapseAnimation
import krona.listeners.ExpandAnimation
import util.dpToPx
import util.getDrawableCompat

class ExpandableButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
{
    private lateinit var buttonLinearLayout: LinearLayout
    internal lateinit var contentLayout: FrameLayout
    private lateinit var titleView: TextView
    internal lateinit var arrowView: ImageView

    /** A field, so the shared click dispatcher (clicks.ViewClickListener, kind 0) reads it. */
    @JvmField
    internal var expanded = false
    private var text: String? = "Button"

    /**
     * Marker tag for the two internal rows; the addView overrides pass only views carrying it to
     * this layout itself.
     */
    private val contentTag = "ExpandableButtonContent"

    init
    {
        orientation = VERTICAL


        // The tag must be set before addView below, because an untagged view would be routed into
        // contentLayout, which is still uninitialized at this point and would throw.
        buttonLinearLayout = LinearLayout(context).apply {
            tag = contentTag
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            val padding = 16.dpToPx
            setPadding(padding, padding, padding, padding)

            val typedValue = TypedValue()
            // Resolves the theme's selectable background and uses it as the foreground, so the
            // press feedback draws over the title and arrow.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            foreground = context.getDrawableCompat(typedValue.resourceId)

            // Each click flips the current state through setExpanded.
            setOnClickListener(::onClick)
        }

        addView(buttonLinearLayout)

        contentLayout = FrameLayout(context).apply {
            tag = contentTag
            layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            )
            // Starts hidden; the setExpanded call at the end of init applies the real initial
            // state.
            visibility = View.GONE
        }

        addView(contentLayout)

        // Weight 1 lets the title take the remaining width, which pushes the arrow to the row's
        // end.
        titleView = TextView(context, null, 0, R.style.subText).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                1f
            )
            isAllCaps = true
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // Title and arrow go straight into the header row, so they bypass the routing addView
        // overrides.
        buttonLinearLayout.addView(titleView)

        arrowView = ImageView(context).apply {
            layoutParams = LayoutParams(24.dpToPx, 24.dpToPx)
            setImageResource(R.drawable.ic_arrow_person_dawn)
        }

        buttonLinearLayout.addView(arrowView)

        // Styleable index 1 is the label, defaulting to "button", and index 0 is the initial
        // expanded flag, defaulting to false.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableButton)

        val buttonText = typedArray.getString(1) ?: "button"
        titleView.text = buttonText
        text = buttonText

        val expanded = typedArray.getBoolean(0, false)

        // During construction the view is not attached, so this takes the non-animated branch.
        setExpanded(expanded)

        typedArray.recycle()
    }

    /**
     * Stores the new state, resizes the content frame and rotates the arrow; calling it with the
     * current state still replays both animations.
     */
    fun setExpanded(expand: Boolean)
    {
        expanded = expand

        if (expanded)
        {
            // Without a window there is nothing to animate, so the frame simply wraps its content
            // or disappears.
            if (isAttachedToWindow.not())
            {
                contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayout.visibility = View.VISIBLE
            }
            else
            {
                // Measures the content at this view's inner width with unbounded height, which
                // gives its full natural height, the target of the expand animation.
                contentLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val height = contentLayout.measuredHeight

                // The frame becomes visible at 1 pixel tall and ExpandAnimation grows it to the
                // measured height; 300 px at density 2 gives 150 ms.
                contentLayout.layoutParams.height = 1
                contentLayout.visibility = View.VISIBLE

                val animation = ExpandAnimation(this, height)

                // One millisecond per dp of content height
                animation.duration = (height / contentLayout.context.resources.displayMetrics.density).toInt().toLong()
                startAnimation(animation)
            }
        }
        else
        {
            if (isAttachedToWindow.not())
            {
                contentLayout.layoutParams.height = 0
                contentLayout.visibility = View.GONE
            }
            else
            {
                // Uses the height from the last layout pass; if the frame was never measured, this
                // is 0 and so is the duration.
                val initialHeight = contentLayout.measuredHeight
                val animation = CollapseAnimation(this, initialHeight)

                // One millisecond per dp of content height
                animation.duration = (initialHeight / contentLayout.context.resources.displayMetrics.density).toInt().toLong()
                startAnimation(animation)
            }
        }

        // Expanding turns the arrow from 0° to 180°, and collapsing turns it from 180° to 360°,
        // which looks like 0°, so the arrow always turns the same way over 200 ms.
        val rotation = if (expanded)
        {
            0f to 180f
        }
        else
        {
            180f to 360f
        }

        val animator = ValueAnimator.ofFloat(rotation.first, rotation.second)
        animator.setDuration(200)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { arrowView.rotation = it.animatedValue as Float }
        animator.start()
    }

    private fun onClick(view: View)
    {
        setExpanded(expanded.not())
    }

    // Children without the internal tag go into the collapsible content
    override fun addView(child: View?)
    {
        // A null child has no tag, so it is also handed to contentLayout.
        if (child?.tag != contentTag)
        {
            contentLayout.addView(child)
        }
        else
        {
            super.addView(child)
        }
    }

    /**
     * Same routing as the single-argument overload; the index counts within whichever layout
     * receives the child.
     */
    override fun addView(child: View?, index: Int)
    {
        if (child?.tag != contentTag)
        {
            contentLayout.addView(child, index)
        }
        else
        {
            super.addView(child, index)
        }
    }

    /**
     * Same routing; for redirected children, such as those added by layout inflation, the given
     * params apply inside contentLayout.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?)
    {
        if (child?.tag != contentTag)
        {
            contentLayout.addView(child, params)
        }
        else
        {
            super.addView(child, params)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?)
    {
        if (child?.tag != contentTag)
        {
            contentLayout.addView(child, index, params)
        }
        else
        {
            super.addView(child, index, params)
        }
    }

    override fun addView(child: View?, width: Int, height: Int)
    {
        if (child?.tag != contentTag)
        {
            contentLayout.addView(child, width, height)
        }
        else
        {
            super.addView(child, width, height)
        }
    }

    /**
     * Returns the stored label, which the styled attribute and setText keep equal to the title
     * view's text.
     */
    fun getText(): String? = text

    fun setText(text: String?)
    {
        this.titleView.text = text
        this.text = text
    }

    companion object
    {
        const val DEFAULT_FLAGS = 0
    }
}
