/*
 * Stacks a camera tile in a FrameLayout: a zoomable player fills the frame, with status and
 * connection chips along the top, a full-screen button at the bottom end, a centered spinner and a
 * hidden zoom label. All children are built in init. Callers then feed data through setCameraInfo,
 * setLoading and setControlsVisible, and full-screen taps go only to the listener they register.
 */
package com.cyrafen.krona.ui.views.video_player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import com.google.android.material.chip.Chip
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.cyrafen.krona.R
import com.cyrafen.krona.app.scale.CameraScaleListener
import com.cyrafen.krona.domain.model.CameraInfo
import util.dpToPx
import util.getColorCompat
import util.getDrawableCompat
import util.pxFromDp
import util.setLoading
import util.setVisible
import videoplayer.ProgressTextView
import videoplayer.ZoomableVideoLayout

class DeltaCameraView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Serves as the zero value for margins on sides that get no spacing.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface FullScreenClickListener {
        fun onFullScreenClick(isFullScreen: Boolean)
    }

    lateinit var videoPlayer: ZoomableVideoLayout
    private lateinit var progressBar: ProgressBar
    lateinit var connectionChip: Chip
    lateinit var statusChip: Chip
    lateinit var fullScreenButton: ImageView
    internal lateinit var scaleTextView: ProgressTextView
    private var fullScreenListener: FullScreenClickListener? = null

    /**
     * FrameLayout draws later children on top, so the player is added first and every overlay sits
     * above the video.
     */
    init {
        val margin = 6.dpToPx()
        val progressDrawable = context.getDrawableCompat(R.drawable.spinner_progressbar)

        videoPlayer = ZoomableVideoLayout(context).apply {
            val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams = params
            // Pinch scaling on the player is reported to a listener that receives this whole view.
            setOnScaleListener(CameraScaleListener(this@DeltaCameraView))
        }
        addView(videoPlayer)

        statusChip = createChip().apply {
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START
            ).apply {
                // With only Gravity.START, FrameLayout places the child at the top, so these
                // margins inset it 6 dp from the top-start corner.
                setMargins(margin, margin, DEFAULT_INDEX, DEFAULT_INDEX)
            }
            layoutParams = params
            addView(this)
        }

        connectionChip = createChip().apply {
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END
            ).apply {
                // Mirrors the status chip, inset 6 dp from the top-end corner.
                setMargins(DEFAULT_INDEX, margin, margin, DEFAULT_INDEX)
            }
            layoutParams = params
            addView(this)
        }

        fullScreenButton = ImageView(context).apply {
            val buttonWidth = 35.dpToPx()
            val buttonHeight = 35.dpToPx()
            val params = LayoutParams(buttonWidth, buttonHeight,
                Gravity.BOTTOM or Gravity.END).apply {
                // Keeps the 35 dp button 10 dp in from the bottom and end edges.
                setMargins(DEFAULT_INDEX, DEFAULT_INDEX, 10.dpToPx(), 10.dpToPx())
            }
            layoutParams = params
            setImageResource(R.drawable.ic_open_fullscreen)
            setOnClickListener {
                // From portrait the tap asks for full screen, from landscape it leaves it.
                fullScreenListener?.onFullScreenClick(
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                )
            }
            addView(this)
        }

        progressBar = ProgressBar(context).apply {
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            layoutParams = params
            indeterminateDrawable = progressDrawable
            isIndeterminate = true
            // Stays gone until setLoading turns it on.
            visibility = View.GONE
            addView(this)
        }

        scaleTextView = ProgressTextView(context, null).apply {
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply {
                setMargins(DEFAULT_INDEX, margin, DEFAULT_INDEX, DEFAULT_INDEX)
            }
            layoutParams = params
            // Starts gone, and no code in this class shows it; because it is internal, it can be
            // driven from elsewhere in the module.
            visibility = View.GONE
            textSize = 12f
            setTextColor(Color.WHITE)
            addView(this)
        }
    }

    /**
     * Chips are display-only badges: they are not clickable, sit on a dark background and carry a
     * small dot icon that setCameraInfo tints.
     */
    private fun createChip() = Chip(context, null).apply {
        isClickable = false
        setChipBackgroundColorResource(R.color.backgroundColorsDark)
        setChipIconResource(R.drawable.ic_dot)
        chipIconSize = 6.pxFromDp()
        chipStartPadding = 8.pxFromDp()
        setTextColor(Color.WHITE)
    }

    fun setCameraInfo(cameraInfo: CameraInfo) {
        // The status sets the label, the text color and the dot tint from the same color resource,
        // so all three stay in step.
        statusChip.run {
            text = context.getString(cameraInfo.status.labelRes)
            setTextColor(context.getColorCompat(cameraInfo.status.colorRes))
            setChipIconTintResource(cameraInfo.status.colorRes)
        }
        connectionChip.run {
            // The connection chip only changes its label; its dot tint is never set here.
            text = context.getString(cameraInfo.resolvedNetworkType.labelRes)
        }
    }

    /** A new stream starts unzoomed. */
    fun resetState() {
        videoPlayer.resetZoom(false)
    }

    /** Shows or hides the status and connection chips over the video. */
    fun setControlsVisible(visible: Boolean) {
        statusChip.setVisible(visible)
        connectionChip.setVisible(visible)
    }

    fun setLoading(isVisible: Boolean) {
        progressBar.setLoading(isVisible)
    }

    fun startPlayback() {
        videoPlayer.player.startPlayback()
    }

    /**
     * Exposes the inner player layout that startPlayback also goes through.
     */
    val getPlayer: VlcVideoLayout
        get() = videoPlayer.player

    fun setFullscreenIcon(@DrawableRes resId: Int) {
        fullScreenButton.setImageResource(resId)
    }

    fun setOnFullScreenClickListener(listener: FullScreenClickListener) {
        // Only one listener is kept: a later call replaces the earlier one, and taps do nothing
        // before the first call.
        fullScreenListener = listener
    }
}
