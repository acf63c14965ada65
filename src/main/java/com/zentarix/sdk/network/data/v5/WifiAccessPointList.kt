package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 *  Содержит информацию о доступных сетях WiFi.
 */
data class WifiAccessPointList(
    @SerializedName("networks") val networks: List<WifiAccessPoint>)
