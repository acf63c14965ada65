/*
 * Parses the "calendar" array of dated coverage entries for a date range.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ArchiveDateRangeResponse(@SerializedName("calendar") val calendar: List<ArchiveDateRangeResponseItem>)
