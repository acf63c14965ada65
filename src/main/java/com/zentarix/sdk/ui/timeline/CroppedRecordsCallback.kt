/*
 * Delivers a list of archive records through one listener method.
 */
package com.zentarix.sdk.ui.timeline

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

internal interface CroppedRecordsCallback {
    fun onRecords(record: List<IArchiveRecord>)
}
