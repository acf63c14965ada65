package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Статус.
 */
class StatusDto3(
        @SerializedName("description") var description: String? = null,
        @SerializedName("status") var status: Int? = null
)
