package api.dto

import n8.b_2

/**
 * Сеть WiFi
 */
class WiFiNetworkDto(
        @b_2("protection") var protection: String? = null,
        @b_2("signal")     var signal: String? = null,     //Сила сигнала
        @b_2("ssid")       var ssid: String? = null        //Имя WiFi сети
)
