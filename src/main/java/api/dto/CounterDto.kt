package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Счётчик
 */
class CounterDto(
        @SerializedName("counter") var counter: Int? = null
)
