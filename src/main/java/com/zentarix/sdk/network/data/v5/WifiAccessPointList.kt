package com.zentarix.sdk.network.data.v5

import n8.b_2

/**
 *  Содержит информацию о доступных сетях WiFi.
 */
data class WifiAccessPointList(
    @b_2("networks") val networks: List<WifiAccessPoint>)
