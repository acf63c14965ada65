package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Сеть WiFi
 */
class WiFiNetworkDto(
        @b_2("protection") var protection: String? = null,
        @b_2("signal")     var signal: String? = null,     //Сила сигнала
        @b_2("ssid")       var ssid: String? = null        //Имя WiFi сети
)
