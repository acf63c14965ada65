/*
 * Parses the "timeline" array of archive records into a list.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ArchiveRecordsList(@SerializedName("timeline") val records: List<ArchiveRecord>)
