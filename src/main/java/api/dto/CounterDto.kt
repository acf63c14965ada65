package api.dto

import n8.b_2

/**
 * Счётчик
 */
class CounterDto(
        @b_2("counter") var counter: Int? = null
)
