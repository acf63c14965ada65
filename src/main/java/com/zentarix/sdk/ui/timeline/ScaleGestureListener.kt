/*
 * Turns pinch gestures into incremental span changes for a TimelineActionHandler. onScaleBegin
 * records the focus and starting span. Each onScale then sends only the span change since the
 * previous event, with the focus kept fixed at the gesture's start point.
 */
package com.zentarix.sdk.ui.timeline

import android.view.ScaleGestureDetector

internal class ScaleGestureListener(
    private val actionHandler: TimelineActionHandler
) : ScaleGestureDetector.OnScaleGestureListener {

    private var focusX = 0f

    private var spanPrev = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val spanCurrent = detector.currentSpan
        val spanDelta = spanCurrent - spanPrev
        spanPrev = spanCurrent
        actionHandler.onScaling(focusX, spanDelta, true)
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        focusX = detector.focusX
        spanPrev = detector.currentSpan
        actionHandler.onScalingStart()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {

    }
}
