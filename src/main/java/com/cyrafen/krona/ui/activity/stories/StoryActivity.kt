/*
 * Full-screen story viewer in which a segmented progress bar drives a pager that cannot be swiped,
 * one segment per story. onCreate builds the segments, starts the one at storyIndex and fills the
 * pager adapter. Segment changes come back through onSegmentChanged to move the pager, and
 * completion closes the activity. Pause and resume follow the lifecycle, and onDestroy detaches
 * and resets every segment.
 */
package com.cyrafen.krona.ui.activity.stories

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import stories.ProgressSegment
import stories.SegmentListener
import app.click.BaseStoryActivity
import app.click.StoriesPagerAdapter

class StoryActivity : BaseStoryActivity(), SegmentListener {
    /**
     * Jumps without smooth scrolling, since user swipes are off and the progress bar alone decides
     * the page.
     */
    override fun onSegmentChanged(index: Int) {
        binding.pager.setCurrentItem(index, false)
    }

    companion object {
        /**
         * Shared by every instance. It is set after onCreate finishes and cleared in onDestroy once
         * no created instance remains.
         */
        var isShown = false

        /**
         * Number of instances that have finished onCreate and are not yet destroyed; it backs
         * isShown.
         */
        private var liveCount = 0
    }

    private lateinit var storyAdapter: StoriesPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val progressBar = binding.progressBar
        val count = stories.size
        val index = storyIndex
        // One segment per story; the segments before the starting story are shown as passed
        if (count != 0) {
            progressBar.segmentCount = count
            progressBar.currentIndex = index
            for (i in 0 until count) {
                val segment = ProgressSegment(progressBar.context)
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                val margin = progressBar.segmentMargin
                params.setMargins(margin, 0, margin, 0)
                segment.layoutParams = params
                segment.setAnimationListener(progressBar.segmentAnimationListener)
                progressBar.segments.add(segment)
                progressBar.addView(segment)
            }
            // storyIndex must be below count here, otherwise this lookup throws.
            progressBar.segments[progressBar.currentIndex].start()
            // Posted so the first callback runs after onCreate returns, and so after the
            // setListener call below.
            progressBar.post { progressBar.storiesListener?.onSegmentChanged(progressBar.currentIndex) }
            // Marks earlier segments complete; for index 2, segments 0 and 1 are finished.
            for (i in 0 until progressBar.currentIndex) {
                progressBar.segments[i].finish()
            }
        }
        progressBar.setListener(this)

        binding.pager.apply {
            // The last flag is true only when the viewer opens on the first story.
            storyAdapter = StoriesPagerAdapter(
                supportFragmentManager,
                this@StoryActivity.lifecycle,
                storyIndex == 0
            )
            offscreenPageLimit = 2  // ограничиваем предзагрузку соседних фрагментов
            adapter = storyAdapter
            isUserInputEnabled = false  // отключаем свайпы
        }

        storyAdapter.stories.addAll(stories.toList())  // Set the stories list (could use DiffUtil here for optimisation)
        storyAdapter.notifyDataSetChanged()  // Notify the adapter that the data has changed

        binding.closeButton.setOnClickListener { finishSafely() }
        liveCount++
        isShown = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clamped at zero; with two live instances, destroying one leaves 1 and isShown stays
        // true.
        liveCount = (liveCount - 1).coerceAtLeast(0)
        isShown = liveCount > 0
        val progressBar = binding.progressBar
        // Callbacks are detached and animators cancelled so no segment keeps animating or reports
        // back after this instance is gone.
        for (segment in progressBar.segments) {
            segment.callback = null
            segment.animator.cancel()
            segment.reset()
        }
        progressBar.currentIndex = 0
        progressBar.storiesListener = null
    }

    override fun onStoriesComplete() {
        finishSafely()
    }

    override fun onPause() {
        super.onPause()
        // Progress animation stops while the activity is not in the foreground; onResume restarts
        // it.
        binding.progressBar.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.progressBar.resumeAnimation()
    }
}
