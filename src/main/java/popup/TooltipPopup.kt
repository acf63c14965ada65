/*
 * Shows a timed popup near the bottom of the screen, holding an optional icon followed by white
 * text. Builder copies its settings into a new TooltipPopup and builds the view tree, which is a
 * FrameLayout around a horizontal LinearLayout. show() needs build() to have run first, because
 * rootLayout and linearLayout are lateinit and set only there. show() then places the popup above
 * the navigation bar and posts dismiss after durationMillis.
 */
package popup

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import com.cyrafen.krona.R
import util.dpToPx
import util.getColorCompat
import util.getNavigationBarHeight
import util.getScreenSize
import util.setRoundedCorners
import com.google.android.material.transition.platform.MaterialFade

class TooltipPopup(
    private val context: Context
) : PopupWindow(context) {

    // Parameters
    private val cornerRadius = 12f * Resources.getSystem().displayMetrics.density
    private val backgroundColor = context.getColorCompat(R.color.paleButtonColorDark)
    private val textColor = Color.WHITE
    private val iconSize = 24.dpToPx()
    private val padding = 16.dpToPx()
    /**
     * Read once at construction; with a width of 1080 and a padding of 48, the popup is 1080 - 96
     * = 984 wide.
     */
    private val screenWidth = context.getScreenSize().x
    /**
     * Added to padding to form the y offset from the bottom, so the popup clears the navigation
     * bar.
     */
    private val bottomOffset = context.getNavigationBarHeight()

    var tintIcon = true
    var message = "hello world"
    private var icon: Drawable? = null
    /**
     * Both the message and the duration defaults are overwritten by Builder.build.
     */
    var durationMillis: Long = 2000

    // Views
    private lateinit var rootLayout: FrameLayout
    private lateinit var linearLayout: LinearLayout

    fun show() {
        // A popup that did not come from Builder.build throws UninitializedPropertyAccessException
        // here.
        contentView = rootLayout
        // context must be an AppCompatActivity, since its decor view serves as the anchor.
        showAtLocation(
            (context as AppCompatActivity).window.decorView.rootView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0, bottomOffset + padding
        )
        // Posted on the content view, so dismiss runs on that view's thread after durationMillis,
        // which is 2000 ms by default.
        contentView.postDelayed(
            { dismiss() },
            durationMillis
        )
    }

    class Builder(private val context: Context, private val message: String) {
        var icon: Drawable? = null
        var tintIcon: Boolean = true
        var durationMillis: Long = 2000

        fun build(): TooltipPopup {
            // Because Builder is nested, it can set the popup's private fields such as icon,
            // rootLayout and linearLayout.
            with(TooltipPopup(context)) {
                this.message = this@Builder.message
                this.tintIcon = this@Builder.tintIcon
                this.icon = this@Builder.icon
                this.durationMillis = this@Builder.durationMillis

                // Popup
                GradientDrawable().apply {
                    val radiusArray = FloatArray(8)
                    radiusArray.fill(this@with.cornerRadius)

                    shape = GradientDrawable.RECTANGLE
                    setColor(backgroundColor)
                    cornerRadii = radiusArray
                }
                setBackgroundDrawable(null)
                isAttachedInDecor = false
                elevation = 5f
                // Touches outside the popup do not close it, so only the posted dismiss closes it.
                isOutsideTouchable = false
                width = (screenWidth - (padding * 2))
                enterTransition = MaterialFade()
                exitTransition = MaterialFade()

                // Root View
                rootLayout = FrameLayout(context).apply {
                    // The window background drawable is null, so the colour and rounded corners
                    // come only from rootLayout.
                    setBackgroundColor(backgroundColor)
                    setRoundedCorners(cornerRadius)
                }

                // Linear Layout
                linearLayout = LinearLayout(context).apply {
                    // This local padding shadows the field of the same value.
                    val padding = 16.dpToPx()
                    setPadding(padding, padding, padding, padding)
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                }
                rootLayout.addView(linearLayout)

                // Icon
                val iconView = ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        iconSize,
                        iconSize
                    )
                    // A null icon still leaves an empty iconSize square in front of the text.
                    setImageDrawable(icon)

                    // Colored or not?
                    if (tintIcon) {
                        // The tint turns the icon white to match textColor.
                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(textColor))
                    }
                }
                linearLayout.addView(iconView)

                // Text
                val text = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A 16dp gap separates the text from the icon.
                        setMargins(16.dpToPx(), 0, 0, 0)
                    }
                    setText(message)
                    setTextColor(textColor)
                }
                linearLayout.addView(text)

                return this
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
