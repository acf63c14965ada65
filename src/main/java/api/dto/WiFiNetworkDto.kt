package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Сеть WiFi
 */
class WiFiNetworkDto(
        @SerializedName("protection") var protection: String? = null,
        @SerializedName("signal")     var signal: String? = null,     //Сила сигнала
        @SerializedName("ssid")       var ssid: String? = null        //Имя WiFi сети
)
