package api.dto

import n8.b_2

/**
 * Удалить доверенное лицо.
 */
data class DeleteTrustPersonDto(
        @b_2("status") var status: List<Int>? = null
)
