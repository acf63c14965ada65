package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Счётчик
 */
class CounterDto(
        @b_2("counter") var counter: Int? = null
)
