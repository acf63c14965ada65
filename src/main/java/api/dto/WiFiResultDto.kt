package api.dto

import n8.b_2

/**
 * Список доступных WiFi сетей
 */
data class WiFiResultDto(
        @b_2("result") var result: List<WiFiNetworkDto>? = null
) : ResultDto()
