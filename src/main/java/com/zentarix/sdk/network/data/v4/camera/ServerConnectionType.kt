package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName as b_2

/**
 * How a server is connected to the network.
 */
enum class ServerConnectionType {
    @b_2("wifi") WIFI,
    @b_2("ethernet") ETHERNET
}
