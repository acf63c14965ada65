package videoplayer

import android.animation.TimeInterpolator

/**
 * Zoom and pivot animations: fast start, slowing to the end.
 */
class ZoomInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
