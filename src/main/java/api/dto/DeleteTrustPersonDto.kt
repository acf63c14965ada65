package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Удалить доверенное лицо.
 */
data class DeleteTrustPersonDto(
        @b_2("status") var status: List<Int>? = null
)
