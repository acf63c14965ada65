package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

/**
 * How a server is connected to the network.
 */
enum class ServerConnectionType {
    @SerializedName("wifi") WIFI,
    @SerializedName("ethernet") ETHERNET
}
