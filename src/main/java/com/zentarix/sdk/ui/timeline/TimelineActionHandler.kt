/*
 * The interface through which timeline gesture listeners report swipes, pinches, selections and
 * the end of an interaction.
 */
package com.zentarix.sdk.ui.timeline

internal interface TimelineActionHandler {
    val isScaling: Boolean
    val isSwiping: Boolean
    fun onInteractionFinished()
    fun onScaling(focusX: Float, spanDelta: Float, isEvents: Boolean)
    fun onScalingStart()
    fun onSelection(x: Float)
    fun onSwiping(deltaX: Float)
    fun onSwipingStart()
}
