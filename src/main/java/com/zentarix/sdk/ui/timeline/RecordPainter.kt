/*
 * Groups a start and end value with a list of Paint objects.
 */
package com.zentarix.sdk.ui.timeline

import android.graphics.Paint

internal data class RecordPainter(val start: Long, val end: Long, val paintList: List<Paint>)
