package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

enum class ArchiveRecordType(val value: Int) {
    @b_2("LocalOnly")
    LOCAL_ONLY(1),
    @b_2("CloudOnly")
    CLOUD_ONLY(2),
    @b_2("Both")
    BOTH(3)

    ;

    companion object {
        private val map = values().map { it.value to it }.toMap()

        /**
         * Looks a type up by its numeric value, not its name. An unknown number throws.
         */
        fun valueOf(type: Int) = map[type] ?: throw IllegalStateException("No such record ($type) type found")
    }
}
