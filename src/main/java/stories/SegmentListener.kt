package stories

/** Told by StoriesProgressBar when the active segment changes and when the last one has run out. */
interface SegmentListener {
    fun onSegmentChanged(index: Int)
    fun onStoriesComplete()
}
