/*
 * One colored span of a record, from start to end.
 */
package com.zentarix.sdk.ui.timeline.colorization

data class RecordColorSlice(
    val start: Long,
    val end: Long,
    val color: RecordColor,
)
