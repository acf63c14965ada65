/*
 * Shows story segments as a horizontal row and tracks the active one in currentIndex. Pause and
 * resume act on that segment's animator, and nextSegment finishes it, starts the next and reports
 * through the optional storiesListener. segmentAnimationListener forwards segment callbacks into
 * the bar's own reset, next and previous methods. segmentCount, not segments.size, bounds the
 * advance, so the two must agree.
 */
package com.cyrafen.krona.ui.views.stories_progress_bar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import stories.ProgressSegment
import stories.SegmentCallback
import stories.SegmentListener
import util.dpToPx

class StoriesProgressBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    val segmentMargin = 2.dpToPx()
    val segments = arrayListOf<ProgressSegment>()
    var storiesListener: SegmentListener? = null

    var currentIndex = INITIAL_INDEX
    var segmentCount = 0

    val segmentAnimationListener = object : SegmentCallback {
        override fun onSegmentReset() = reset()
        override fun onNextSegment() = nextSegment()
        override fun onPreviousSegment() = previousSegment()
    }


    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun pauseAnimation() {
        // Needs segments to hold currentIndex; with an empty list this throws
        // IndexOutOfBoundsException.
        segments[currentIndex].animator.pause()
    }

    fun resumeAnimation() {
        segments[currentIndex].animator.resume()
    }

    private fun previousSegment() {
    }

    /**
     * At the last index it only reports completion and keeps the index, so repeated calls keep
     * reporting. With segmentCount 3 and index 2, it calls onStoriesComplete. With segmentCount 0, the
     * bound is -1, so index 0 already counts as complete.
     */
    fun nextSegment() {
        if (currentIndex >= segmentCount - 1) {
            storiesListener?.onStoriesComplete()
            return
        }

        segments[currentIndex].finish()
        segments[++currentIndex].start()

        // The listener hears the new index only after the old segment is finished and the new one
        // started.
        storiesListener?.onSegmentChanged(currentIndex)
    }

    private fun reset() {
    }

    fun setListener(listener: SegmentListener) {
        this.storiesListener = listener
    }
}
