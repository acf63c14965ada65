package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 *  Содержит информацию о доступных сетях WiFi.
 */
data class WifiAccessPointList(
    @b_2("networks") val networks: List<WifiAccessPoint>)
