/*
 * Maps the network connection type strings in JSON to enum constants through Gson serialized
 * names, for example "eth" to ETHERNET.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Type of network connection.
 */
enum class NetworkType {

    @SerializedName("eth")
    ETHERNET,

    @SerializedName("wifi")
    WIFI,

    @SerializedName("mobile")
    MOBILE,

    @SerializedName("unknown")
    UNKNOWN
}
