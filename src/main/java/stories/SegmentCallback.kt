package stories

/** What a ProgressSegment reports back to its StoriesProgressBar. */
interface SegmentCallback {
    fun onSegmentReset()
    fun onNextSegment()
    fun onPreviousSegment()
}
