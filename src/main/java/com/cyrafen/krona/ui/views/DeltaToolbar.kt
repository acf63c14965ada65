/*
 * Inflates a toolbar with a back button, a title and a menu button, styled from the DeltaToolbar
 * attributes. Back taps call onBackClick, which is read at tap time. Menu taps go to whatever
 * setOnMenuClick installed last. Without XML attributes no styling or back listener is applied, so
 * icons and visibility stay as the layout defines them.
 */
package com.cyrafen.krona.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.ImageButtonTextBinding
import com.cyrafen.krona.R
import util.setOnClick
import util.setVisible

class DeltaToolbar(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ImageButtonTextBinding

    @JvmField var onBackClick: (() -> Unit)? = null

    /**
     * Public, so its icon, visibility and listener can also be changed from outside.
     */
    val menuButton: ImageButton

    fun setTitleText(text: CharSequence) {
        binding.textView.text = text
    }

    fun getTitleText(): CharSequence = binding.textView.text

    fun setOnBackClick(onBackClick: () -> Unit) {
        this.onBackClick = onBackClick
    }

    fun setOnMenuClick(onMenuClick: () -> Unit) {
        menuButton.setOnClick { onMenuClick() }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true)
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.backButton)
            ?: missingView(view, R.id.backButton)
        val menuView = ViewBindings.findChildViewById<ImageButton>(view, R.id.menuButton)
            ?: missingView(view, R.id.menuButton)
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
            ?: missingView(view, R.id.titleView)
        // inflate with attachToRoot true returns this ConstraintLayout, so the cast holds. The
        // binding's imageButton is the back button (icon, visibility and back click below).
        binding = ImageButtonTextBinding(view as ConstraintLayout, menuView, backButton, titleView)
        menuButton = menuView
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DeltaToolbar, 0, 0)
            // Styleable indices used: 5 title, 0 back icon, 1 back visible, 3 menu icon, 4 menu
            // visible, 2 menu tint.
            val title = attributes.getString(5)
            binding.textView.text = title ?: ""
            val backIcon = attributes.getResourceId(0, R.drawable.ic_back)
            // The back button shows unless the attribute says false; the menu button stays hidden
            // unless it says true.
            val back = attributes.getBoolean(1, true)
            binding.imageButton.setImageResource(backIcon)
            binding.imageButton.setVisible(back)
            binding.imageButton.setOnClickListener { onBackClick?.invoke() }
            val menuIcon = attributes.getResourceId(3, R.drawable.ic_filter)
            val menu = attributes.getBoolean(4, false)
            // A color value of 0 is treated as no tint, so no color filter is set.
            val menuIconTintColor = attributes.getColor(2, 0)
            menuButton.setImageResource(menuIcon)
            menuButton.setVisible(menu)
            if (menuIconTintColor != 0) {
                menuButton.setColorFilter(menuIconTintColor)
            }
            attributes.recycle()
        }
    }

    /**
     * Throws naming the missing child's resource, so a layout mismatch fails at construction.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
