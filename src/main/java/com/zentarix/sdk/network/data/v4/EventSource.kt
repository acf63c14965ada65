/*
 * A parcelable pair of source type and id, whose factories fill the type from one of the two
 * constants.
 */
package com.zentarix.sdk.network.data.v4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventSource(
    val type: String,
    val id: String
) : Parcelable {
    companion object {
        /**
         * For example, camera("42") gives type "camera" and id "42".
         */
        fun camera(value: String) = EventSource(SOURCE_TYPE_CAMERA, value)
        fun server(value: String) = EventSource(SOURCE_TYPE_SERVER, value)
        const val SOURCE_TYPE_CAMERA = "camera"
        const val SOURCE_TYPE_SERVER = "server"
    }
}
