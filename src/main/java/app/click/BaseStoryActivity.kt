/*
 * A full-screen story viewer base activity. It opens and closes its card with a Material container
 * transform, and the user can drag the card vertically to dismiss it. onCreate sets up the window
 * transitions before super.onCreate, inflates the layout and checks each child, fits the header
 * and dimmers around the system bars, and reads the stories from the intent. Single-pointer
 * touches go to onTouchEvent, which settles what an ACTION_UP means before feeding the event to a
 * GestureDetector. That detector's listener records the touch-down, pauses on long press and
 * moves, scales, rounds and fades the card while scrolling. The flags isTouchDown, isLongPressed
 * and isProgressPaused are set by the listener and cleared on release.
 */
package app.click

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.input.GestureListener
import app.viewbinding.StoriesBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Story
import com.cyrafen.krona.ui.activity.stories.StoryActivity
import com.cyrafen.krona.ui.views.stories_progress_bar.StoriesProgressBar
import util.Sign
import util.getNavigationBarHeight
import util.getScreenSize
import util.getStatusBarHeight
import util.mapClamped
import util.pxFromDp
import util.showAlertDialog
import util.toSign

abstract class BaseStoryActivity : AppCompatActivity() {

    lateinit var binding: StoriesBinding
    lateinit var stories: Array<Story>
    /**
     * Position in stories of the story to show first; it stays at DEFAULT_VALUE (0) when the
     * intent carries no "story_position".
     */
    var storyIndex: Int = DEFAULT_VALUE
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Created in onCreate once the listener exists; until then onTouchEvent falls back to
     * returning false.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * The card's y captured after setContentView; a cancelled drag animates the card back to it.
     */
    private var initialY = 0f
    private var bottomInset = 0
    private var topInset = 0
    private var isTouchDown = false
    private var isLongPressed = false
    /**
     * Set only through pauseProgress, so it becomes true only in a StoryActivity; a true value on
     * ACTION_UP marks the end of a drag.
     */
    private var isProgressPaused = false
    private val enterDuration = 300L
    private val returnDuration = 250L
    /**
     * Smallest card scale during a drag, in percent; reaching exactly this scale on release means
     * dismiss.
     */
    private val scaleThreshold = 85f
    private val maxRadius = 30.pxFromDp
    private val animationDuration = 250L
    private var screenSize = Point()
    /**
     * x is the raw touch-down x, used to pick the tap side; y is the card's y minus the raw touch
     * y, the grab offset added back while dragging.
     */
    private var touchDownPoint = PointF()

    /**
     * Pauses (true) or resumes (false) the progress bar and records the state, but only when this
     * is a StoryActivity; other subclasses leave isProgressPaused false.
     */
    private fun pauseProgress(flag : Boolean){
        if(this is StoryActivity){
            binding.progressBar.apply {
                if (flag) pauseAnimation() else resumeAnimation()
                isProgressPaused = flag
            }
        }
    }

    /**
     * finishAfterTransition plays the shared-element return transform; it is skipped once the
     * activity is destroyed.
     */
    fun finishSafely() {
        if (isDestroyed) return  // уже уничтожена — не трогаем
        finishAfterTransition() // безопасно вызываем
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions must be requested and the transforms installed before super.onCreate
        // and setContentView, or the window ignores them.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(R.id.rootView)
            scrimColor = Color.TRANSPARENT
            duration = enterDuration
        }

        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(R.id.rootView)
            scrimColor = Color.TRANSPARENT
            duration = returnDuration
        }
        window.allowEnterTransitionOverlap = true
        window.allowReturnTransitionOverlap = true
        // Lets the window extend under the status and navigation bars; the insets read below push
        // content back out of them.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)
        // Inflated by hand rather than through a generated inflate, so each required child is
        // checked below.
        val view = layoutInflater.inflate(R.layout.activity_story, null, false)

        // Every child of the layout is required; a missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomDimmerView = requireChild<View>(R.id.bottomDimmerView)
        val closeButton = requireChild<ImageButton>(R.id.closeButton)
        val contentFrameLayout = requireChild<FrameLayout>(R.id.contentFrameLayout)
        val headerLayout = requireChild<LinearLayout>(R.id.headerLayout)
        val rootView = requireChild<MaterialCardView>(R.id.rootView)
        val storyPager = requireChild<ViewPager2>(R.id.storyPager)
        val storyProgressBar = requireChild<StoriesProgressBar>(R.id.storyProgressBar)
        val topDimmerView = requireChild<View>(R.id.topDimmerView)
        binding = StoriesBinding(
            view as FrameLayout,
            bottomDimmerView,
            closeButton,
            contentFrameLayout,
            headerLayout,
            rootView,
            storyPager,
            storyProgressBar,
            topDimmerView
        )
        setContentView(binding.root)
        // Starts the backdrop fully opaque; dragging lowers this alpha and a cancelled drag
        // animates it back to 255.
        binding.root.background.alpha = 255
        initialY = binding.rootView.y
        screenSize = applicationContext.getScreenSize()
        topInset = applicationContext.getStatusBarHeight()
        bottomInset = applicationContext.getNavigationBarHeight()
        gestureDetector = GestureDetector(this, gestureListener)

        binding.apply {
            contentFrame.clipToPadding = false
            headerLayout.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // Header sits just below the status bar, while the top dimmer is pulled up by the
                // same height to cover it.
                params.setMargins(0, topInset, 0, 0)
                layoutParams = params
            }
            topDimmerView.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, -topInset, 0, 0)
                layoutParams = params
            }
            bottomDimmerView.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // Negative bottom margin of the navigation bar height lets the bottom dimmer reach
                // under the navigation bar.
                params.setMargins(0, 0, 0, -this@BaseStoryActivity.getNavigationBarHeight())
                layoutParams = params
            }
        }

        // A missing extra (the !! fails) or an element that is not a Story lands in the catch. The
        // dialog then finishes the activity on OK, and the early return leaves stories
        // uninitialized and no transition name set.
        try {
            stories = intent.getParcelableArrayExtra("stories")?.map { it as Story }?.toTypedArray()!!
            storyIndex = intent.getIntExtra("story_position", storyIndex)
        } catch (t: Throwable) {
            showAlertDialog(
                title = getString(R.string.warning),
                message = getString(R.string.story_content_error),
                positiveTitle = getString(R.string.ok),
                positiveListener = { finishSafely() }
            )
            return
        }

        // The shared-element transform pairs the card with the launching view by this name, here
        // the current story's id.
        val transitionName = stories[storyIndex].id.toString()
        binding.rootView.transitionName = transitionName
    }

    private val gestureListener = object : GestureListener() {
        override fun onDown(event: MotionEvent): Boolean {
            isTouchDown = true
            // Storing rootView.y minus rawY keeps the grab point under the finger. With the card
            // at y 0 and a touch at rawY 500 the offset is -500, so moving to rawY 700 places the
            // card at 200.
            touchDownPoint = PointF(event.rawX, binding.rootView.y - event.rawY)
            // Returning true marks the down as handled, so onTouchEvent returns true and the rest
            // of the gesture keeps arriving.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            isLongPressed = true
            if (this@BaseStoryActivity is StoryActivity){
                binding.progressBar.pauseAnimation()
            }
        }

        override fun onScroll(
            e1: MotionEvent?,
            ev: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (ev == null) return false
            // Any scroll counts as a drag: pausing here sets isProgressPaused, which routes the
            // next ACTION_UP to the snap-back or dismiss branch.
            pauseProgress(true)

            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                val targetY = (ev.rawY + touchDownPoint.y)
                binding.apply {
                    // Maps the card's offset to a percentage that is 100 at offset 0 and falls to
                    // 10 at half the screen height in either direction. With a 2000 px screen and
                    // targetY 500 it gives 55.
                    val alphaPercentage = (targetY.toSign() to screenSize.y).let { (sign, size) ->
                        when(sign){
                            Sign.Minus -> mapClamped(
                                xValue = targetY,
                                fromLow = -(size / 2f),
                                fromHigh = 0f,
                                toLow = 10f,
                                toHigh = 100f
                            )
                            Sign.Plus -> mapClamped(
                                xValue = targetY,
                                fromLow = size / 2f,
                                fromHigh = 0f,
                                toLow = 10f,
                                toHigh = 100f
                            )
                        }
                    }

                    // Inverts the percentage into 0 to 255. For 55 that is 0.45 × 255 = 114.75, so
                    // the background alpha becomes 255 − 114 = 141.
                    val alpha = ((100 - alphaPercentage) / 100).times(255).toFloat()
                    if (alpha < 255) {
                        root.background.alpha = 255 - alpha.toInt()
                    }

                    // The scale stays 100% while the offset is within the bar inset plus 24dp,
                    // then shrinks toward scaleThreshold (85) at half the screen height.
                    val scalePercentage = (targetY.toSign() to screenSize.y).let { (sign, size) ->
                        when(sign){
                            Sign.Minus -> mapClamped(
                                xValue = targetY,
                                fromLow = -(size / 2f),
                                fromHigh = -(bottomInset + 24.pxFromDp),
                                toLow = scaleThreshold,
                                toHigh = 100f
                            )
                            Sign.Plus -> mapClamped(
                                xValue = targetY,
                                fromLow = (size / 2f),
                                fromHigh = +(topInset + 24.pxFromDp),
                                toLow = scaleThreshold,
                                toHigh = 100f
                            )
                        }
                    }

                    // Dividing the clamped 85f by 100 is the same computation as scaleThreshold /
                    // 100 in onTouchEvent, so the exact equality test there holds when the card is
                    // fully shrunk.
                    val scale = scalePercentage / 100
                    rootView.scaleX = scale
                    rootView.scaleY = scale

                    // Corner radius grows from 0 at the start position to maxRadius once the
                    // offset passes the bar inset plus 30dp.
                    val radiusPercentage = (targetY.toSign() to screenSize.y).let { (sign, _) ->
                        when(sign){
                            Sign.Minus -> mapClamped(
                                xValue = targetY,
                                fromLow = 0f,
                                fromHigh = -(bottomInset + 30.pxFromDp),
                                toLow = 0f,
                                toHigh = maxRadius
                            )
                            Sign.Plus -> mapClamped(
                                xValue = targetY,
                                fromLow = 0f,
                                fromHigh = +(topInset + 30.pxFromDp),
                                toLow = 0f,
                                toHigh = maxRadius
                            )
                        }
                    }
                    rootView.radius = radiusPercentage
                    rootView.setY(targetY.toFloat())
                }
                return true
            }
            return false
        }
    }

    /**
     * Multi-touch goes to the default handler and never reaches the gesture detector. For single
     * touches the release flags are checked first and the event is then passed to the detector.
     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return if (motionEvent == null){
            false
        } else if (motionEvent.pointerCount > 1){
            super.onTouchEvent(motionEvent)
        } else {
            val isActionUpWithProgressPaused = motionEvent.actionMasked == MotionEvent.ACTION_UP && isProgressPaused
            val isActionUpWithLongPress = motionEvent.actionMasked == MotionEvent.ACTION_UP && isLongPressed
            val isActionUpWithTapOnly = motionEvent.actionMasked == MotionEvent.ACTION_UP && isTouchDown && !isLongPressed && !isProgressPaused

            // Release after a drag. At the full dismiss scale the activity finishes; otherwise
            // position, scale, radius and backdrop alpha animate back together over
            // animationDuration.
            if (isActionUpWithProgressPaused){
                pauseProgress(false)
                isTouchDown = false
                // Only a card dragged at least half the screen height reaches the clamped 0.85
                // scale, so shorter drags snap back.
                if (binding.rootView.scaleY == scaleThreshold / 100) {
                    val cardHeight = binding.rootView.measuredHeight.toFloat()
                    val cardWidth = binding.rootView.measuredWidth.toFloat()
                    // Folds the current scale into the layout size and resets the scale to 1, so
                    // the card's laid-out bounds match what is on screen when the return
                    // transition starts.
                    binding.rootView.layoutParams = binding.rootView.layoutParams.apply {
                        height = (cardHeight * binding.rootView.scaleY).toInt()
                        width = (cardWidth * binding.rootView.scaleX).toInt()
                    }
                    binding.rootView.scaleX = 1f
                    binding.rootView.scaleY = 1f
                    finishSafely()
                } else {
                    ValueAnimator.ofFloat(binding.rootView.y, initialY).apply {
                        duration = animationDuration
                        interpolator = FastOutSlowInInterpolator()
                        addUpdateListener { binding.rootView.y = it.animatedValue as Float }
                        start()

                    }
                    ValueAnimator.ofFloat(binding.rootView.scaleY, 1f).apply {
                        duration = animationDuration
                        interpolator = FastOutSlowInInterpolator()
                        addUpdateListener {
                            val scale = it.animatedValue as Float
                            binding.rootView.scaleX = scale
                            binding.rootView.scaleY = scale
                        }
                        start()
                    }
                    ValueAnimator.ofFloat(binding.rootView.radius, 0f).apply {
                        duration = animationDuration
                        interpolator = FastOutSlowInInterpolator()
                        addUpdateListener { binding.rootView.radius = it.animatedValue as Float }
                    }.start()
                    ValueAnimator.ofInt(binding.root.background.alpha, 255).apply {
                        duration = animationDuration
                        interpolator = FastOutSlowInInterpolator()
                        addUpdateListener { binding.root.background.alpha = it.animatedValue as Int }
                    }.start()
                }
            }
            // Release after a long press resumes the progress bar. A long press followed by a drag
            // makes both this and the drag branch run.
            if (isActionUpWithLongPress){
                isLongPressed = false
                isTouchDown = false
                if (this is StoryActivity){
                    binding.progressBar.resumeAnimation()
                }
            }
            // A plain tap: the right half of the screen advances a segment, the left half goes
            // back.
            if (isActionUpWithTapOnly){
                isTouchDown = false
                val screenWidthHalf = screenSize.x / 2
                if (touchDownPoint.x >= screenWidthHalf){
                    if(this is StoryActivity){
                        binding.progressBar.nextSegment()
                    }
                } else {
                    val progressBar = binding.progressBar
                    val current = progressBar.currentIndex
                    // On the first segment there is nothing before it, so that segment restarts
                    // from zero.
                    if (current <= 0) {
                        // Already on the first segment: restart it
                        val segment = progressBar.segments[current]
                        segment.reset()
                        segment.start()
                    } else {
                        // Clear the segments from the last one back to the current one, then step back
                        for (index in progressBar.segmentCount - 1 downTo current) {
                            val segment = progressBar.segments[index]
                            if (segment.state != 0) {
                                segment.reset()
                            }
                        }
                        progressBar.currentIndex--
                        progressBar.segments[progressBar.currentIndex].start()
                        progressBar.storiesListener?.onSegmentChanged(progressBar.currentIndex)
                    }
                }
            }
            // Every single-pointer event, ACTION_UP included, reaches the detector after the flags
            // above have been acted on.
            return gestureDetector?.onTouchEvent(motionEvent) ?: false
        }
    }
}
