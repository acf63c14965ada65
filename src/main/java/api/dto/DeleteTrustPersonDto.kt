package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Удалить доверенное лицо.
 */
data class DeleteTrustPersonDto(
        @SerializedName("status") var status: List<Int>? = null
)
