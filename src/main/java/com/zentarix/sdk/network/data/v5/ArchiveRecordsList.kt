package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the records read from the response's timeline array.
 */
data class ArchiveRecordsList(@b_2("timeline") val records: List<ArchiveRecord>)
