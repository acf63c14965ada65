/*
 * Lists where an archive record is stored. Gson maps the JSON names to these constants, and
 * valueOf maps the numeric codes.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class ArchiveRecordType(val value: Int) {
    @SerializedName("LocalOnly")
    LOCAL_ONLY(1),
    @SerializedName("CloudOnly")
    CLOUD_ONLY(2),
    @SerializedName("Both")
    BOTH(3)

    ;

    companion object {
        /**
         * Lookup table from each numeric code to its constant.
         */
        private val map = values().map { it.value to it }.toMap()

        /**
         * An unknown code such as 0 or 4 throws instead of returning null.
         */
        fun valueOf(type: Int) = map[type] ?: throw IllegalStateException("No such record ($type) type found")
    }
}
