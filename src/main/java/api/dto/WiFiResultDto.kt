package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Список доступных WiFi сетей
 */
data class WiFiResultDto(
        @SerializedName("result") var result: List<WiFiNetworkDto>? = null
) : ResultDto()
