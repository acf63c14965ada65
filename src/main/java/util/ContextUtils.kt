/*
 * Context extension helpers for dialogs, colors, drawables, system bar and screen sizes, an app
 * info text and opening the app's settings page. Each helper stands alone, reading resources or
 * system services of the receiving Context, and none keeps state between calls.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrafen.krona.R

/**
 * With a positiveListener the dialog gets OK and Cancel buttons and routes cancel through
 * DismissListenerOne; without one it gets only an OK button with a no-op listener, and cancel goes
 * through DismissListenerTwo. Null button titles fall back to the R.string.ok and R.string.cancel
 * texts.
 */
fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveTitle: String? = null,
    negativeTitle: String? = null,
    cancelListener: ((AppCompatDialog) -> Unit)? = null,
    positiveListener: ((AppCompatDialog) -> Unit)? = null
) {
    val builder = MaterialAlertDialogBuilder(this)
    if (positiveListener != null) {
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setOnCancelListener(DismissListenerOne(cancelListener))
        builder.setPositiveButton(
            positiveTitle ?: this.getString(R.string.ok),
            PositiveClickListener(positiveListener)
        )
        // The negative button's listener does nothing; the dialog's own button handling still
        // closes it.
        builder.setNegativeButton(
            negativeTitle ?: this.getString(R.string.cancel),
            NoOpNegativeClickListener
        )
    } else {
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(
            positiveTitle ?: this.getString(R.string.ok),
            NoOpPositiveClickListener
        )
        builder.setOnCancelListener(DismissListenerTwo(cancelListener))
    }
    // show() builds and displays the dialog, so the receiver must be a context that can show
    // windows, such as an Activity.
    builder.show()
}

@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int {
    return ContextCompat.getColor(this, res)
}

/**
 * Plain-function form of getColorCompat for callers not using the extension syntax.
 */
@ColorInt
fun colorCompat(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)

@ColorInt
fun Context.resolveThemeColor(@AttrRes themeAttrId: Int): Int {
    val tv = TypedValue()
    // resolveRefs set to true follows references to the final value; the call's result is not
    // checked, so an attribute absent from the theme leaves data at the TypedValue default of 0.
    theme.resolveAttribute(themeAttrId, tv, true)
    return tv.data
}

fun Context.getDrawableCompat(drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

@SuppressLint("InternalInsetResource")
fun Context.getNavigationBarHeight(): Int {
    // Looks up a platform dimension by name; an id of 0 means it is absent, and 0 is returned
    // instead of throwing.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun Context.getScreenSize(): Point {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    // getSize fills x with the display width and y with its height, in pixels.
    display.getSize(size)
    return size
}

@SuppressLint("InternalInsetResource")
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun Context.getAppInfo(): String {
    // Builds a multi-line text: app name, a fixed version and build, device manufacturer and
    // model, then the Android release.
    return StringBuilder("Mobile Phone Application '")
        .append(getString(R.string.app_name))
        .append("' for Android\nApplication version: 1.0.1, Build: 2\nDevice: ")
        .append(Build.MANUFACTURER)
        .append(' ')
        .append(Build.MODEL)
        .append("\nAndroid version: ")
        .append(Build.VERSION.RELEASE)
        .toString()
}

internal fun Context.openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The "package:" URI opens this app's own details page rather than the general settings
        // list.
        data = Uri.parse("package:$packageName")
        addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets the activity start from a non-Activity context such as the application
        // context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(this)
    }
}
