/*
 * View, image and WebView helpers shared by the screens. They cover Glide loads that report
 * loading state through a callback, fades and visibility, keyboard hiding, rounded clipping and
 * debounced clicks. Most functions further down forward to setOnClickAction, setVisible,
 * setEnabledState or fadeView under other names, so changing one of those changes all its aliases.
 * setVisible uses GONE, which frees the view's layout space, while setInvisible uses INVISIBLE,
 * which keeps it.
 */
@file:JvmName("ViewUtils")

package util

import android.content.Context
import android.graphics.Outline
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.util.TypedValue
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import click.DebounceClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Only a non-null bar is shown: true is reported, and a listener is attached that hides the bar
 * and reports false on success or failure. With a null bar nothing changes and no listener is
 * added. listener() replaces any listener set before on this builder.
 */
fun RequestBuilder<Drawable>.bindWithProgress(
    progress: ProgressBar?,
    onLoadingChange: (Boolean) -> Unit
): RequestBuilder<Drawable> {
    progress?.let {
        it.visibility = View.VISIBLE
        onLoadingChange(true)
        listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                onLoadingChange(false)
                progress.visibility = View.GONE
                // Returning false lets Glide go on to set the resource or error drawable on the
                // target.
                return false
            }

            override fun onLoadFailed(
                error: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                onLoadingChange(false)
                progress.visibility = View.GONE
                return false
            }
        })
    }
    return this
}

fun View.fadeView(isShown: Boolean) {
    val fadeAnimation: Animation = if (isShown) {
        AlphaAnimation(0f, 1f)
    } else {
        AlphaAnimation(1f, 0f)
    }
    // fillAfter keeps the final alpha once the animation ends, but visibility is untouched, so a
    // faded-out view still takes up space and receives clicks.
    fadeAnimation.duration = 500
    fadeAnimation.fillAfter = true
    startAnimation(fadeAnimation)
}

fun View.setEnabledWithAlpha(isEnable: Boolean) {
    isEnabled = isEnable
    alpha = if (isEnable) 1f else 0.5f
}

fun View.getCenterPoint(): PointF {
    // Uses the measured size, so the point is (0, 0) before the first measure pass; coordinates
    // are relative to the view's own top-left corner.
    return PointF(measuredWidth / 2f, measuredHeight / 2f)
}

fun hideKeyboard(view: View?) {
    // A null view is ignored.
    view?.let {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}


fun loadImage(
    view: ImageView,
    imageUrl: String,
    error: Drawable? = null,
    placeholder: Drawable? = null,
    onLoadingChange: (Boolean) -> Unit = {}
) {
    // true is reported before the request starts, and the listener reports false once, on success
    // or failure; a null error or placeholder means nothing is shown for that state.
    onLoadingChange(true)
    Glide.with(view.context)
        .load(imageUrl)
        .error(error)
        .placeholder(placeholder)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                onLoadingChange(false)
                return false
            }

            override fun onLoadFailed(
                error: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                onLoadingChange(false)
                return false
            }
        })
        .into(view)
}

/** The extension form callers use: `imageView.loadImage(url)`. */
fun ImageView.loadImage(imageUrl: String) = loadImage(this, imageUrl)

/**
 * Settings are applied before the load. With a bar, the WebView's client is replaced by one that
 * only hides the bar in onPageFinished, so links then open inside this WebView; without one, the
 * existing client is kept.
 */
fun loadWebUrl(view: WebView, url: String, bar: ProgressBar? = null) {
    view.settings?.let {
        with(view) {
            with(settings) {
                loadWithOverviewMode = true
                allowFileAccess = false
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                domStorageEnabled = true
                // Together with loadWithOverviewMode, the page's viewport tag is honoured and the
                // page is zoomed out to fit the width.
                useWideViewPort = true
            }
            loadUrl(url)
            bar?.let {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        bar.setVisible(false)
                    }
                }
            }
        }
    }
}

fun WebView.loadUrl(url: String, bar: ProgressBar?) = loadWebUrl(this, url, bar)

fun WebView.setupWebView(url: String, progressBar: ProgressBar? = null) = loadWebUrl(this, url, progressBar)

fun View.setRoundedCorners(cornerRadius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Below API 28 the radius is halved; from API 28 it is used as given. The outline is
            // rebuilt when the view's size changes, so the rectangle follows the view.
            val radius = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) cornerRadius / 2 else cornerRadius
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipping, the outline only shapes the shadow, and content would still draw past the
    // corners.
    clipToOutline = true
}

fun View.setOnClickAction(action: (View) -> Unit) {
    // Every click alias below ends here, so they all use DebounceClickListener and replace any
    // earlier click listener.
    setOnClickListener(DebounceClickListener(action))
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun setEnabled(view: View, isEnable: Boolean) {
    view.isEnabled = isEnable
}

fun View.setEnabledAndVisible(isEnable: Boolean) {
    isEnabled = isEnable
    // Disabling also hides the view with GONE, and enabling shows it again.
    setVisible(isEnable)
}

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setOnClick(action: (View) -> Unit) = setOnClickAction(action)

fun setOnClickListener(view: View, action: (View) -> Unit) = view.setOnClickAction(action)

// The same debounced click, under the names the screens call it by.
fun View.setClickAction(action: (View) -> Unit) = setOnClickAction(action)

fun View.onClick(action: (View) -> Unit) = setOnClickAction(action)

fun View.click(action: (View) -> Unit) = setOnClickAction(action)

fun View.setOnDebouncedClick(action: (View) -> Unit) = setOnClickAction(action)

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setOnClickAction(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnClickAction(action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnClickAction(action)

fun View.setSafeClickListener(action: (View) -> Unit) = setOnClickAction(action)

fun View.setLocalTimeClickListener(action: (View) -> Unit) = setOnClickAction(action)

// Enabling a control, under the names the screens call it by.
fun View.setEnabledState(isEnable: Boolean) {
    isEnabled = isEnable
}

/**
 * The JvmName keeps this function apart from the extension of the same name, which would otherwise
 * compile to the same static (View, boolean) signature.
 */
@JvmName("setEnabledStateOf")
fun setEnabledState(view: View, isEnable: Boolean) = view.setEnabledState(isEnable)

fun View.setButtonEnabled(isEnable: Boolean) = setEnabledState(isEnable)

fun View.enable(isEnable: Boolean) = setEnabledState(isEnable)

fun View.setActive(isActive: Boolean) = setEnabledState(isActive)

// Showing and hiding (GONE), under the names the screens call it by.
fun View.visible(visible: Boolean) = setVisible(visible)

fun View.setVisibility(visible: Boolean) = setVisible(visible)

/**
 * The bar is shown only while loading and is GONE otherwise.
 */
fun ProgressBar.setLoading(isLoading: Boolean) = setVisible(isLoading)

fun View.hide() = setVisible(false)

fun View.fadeVisibility(isShown: Boolean) = fadeView(isShown)

/** Sizes the text to fill [height] (px) less the view's vertical padding. */
fun adjustTextSize(view: TextView, height: Int) {
    // For example, height 100 with 10 px padding top and bottom leaves 80, so the text becomes 56
    // px; when no space is left, the size is unchanged.
    val available = height - view.paddingTop - view.paddingBottom
    if (available > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, available * 0.7f)
}

/** Log tag of an object: its class's simple name. */
fun Any.tag(): String = javaClass.simpleName
