package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Список доступных WiFi сетей
 */
data class WiFiResultDto(
        @b_2("result") var result: List<WiFiNetworkDto>? = null
) : ResultDto()
