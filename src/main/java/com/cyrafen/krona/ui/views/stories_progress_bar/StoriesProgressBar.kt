package com.cyrafen.krona.ui.views.stories_progress_bar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import stories.ProgressSegment
import stories.SegmentCallback
import stories.SegmentListener
import util.dpToPx

/**
 * Horizontal row of story segments. currentIndex marks the active one and only moves forward in
 * the code here.
 */
class StoriesProgressBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    private val spacing = 2.dpToPx()
    private val segments = arrayListOf<ProgressSegment>()
    private var listener: SegmentListener? = null

    private var currentIndex = INITIAL_INDEX
    private var storyCount = 0

    private val callback = object : SegmentCallback {
        override fun onSegmentReset() = reset()
        override fun onNextSegment() = nextSegment()
        override fun onPreviousSegment() = previousSegment()
    }


    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * pause and resume act on segments[currentIndex], so segments must already hold an entry at
     * that index, or this throws IndexOutOfBoundsException.
     */
    fun pauseAnimation() {
        segments[currentIndex].animation.pause()
    }

    fun resumeAnimation() {
        segments[currentIndex].animation.resume()
    }

    private fun previousSegment() {
    }

    /**
     * At the last index it only reports completion and keeps the index, so repeated calls keep
     * reporting. With storyCount 3 and index 2, it calls onStoriesComplete. With storyCount 0, the
     * bound is -1, so index 0 already counts as complete.
     */
    private fun nextSegment() {
        if (currentIndex >= storyCount - 1) {
            listener?.onStoriesComplete()
            return
        }

        // The current segment finishes before the next one starts. The pre-increment makes the
        // listener receive the index of the segment just started.
        segments[currentIndex].finish()
        segments[++currentIndex].start()

        listener?.onSegmentChanged(currentIndex)
    }

    private fun reset() {
    }

    fun setListener(listener: SegmentListener) {
        this.listener = listener
    }
}
