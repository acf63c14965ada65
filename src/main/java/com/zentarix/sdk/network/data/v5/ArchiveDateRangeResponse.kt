package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one item per entry of the response's calendar array.
 */
data class ArchiveDateRangeResponse(@b_2("calendar") val calendar: List<ArchiveDateRangeResponseItem>)
