package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Статус.
 */
class StatusDto3(
        @b_2("description") var description: String? = null,
        @b_2("status") var status: Int? = null
)
