/*
 * Hands over a list of drawing-ready records through one listener method.
 */
package com.zentarix.sdk.ui.timeline

internal interface DrawingRecordsCallback {
    fun onRecords(records: List<DrawingRecord>)
}
