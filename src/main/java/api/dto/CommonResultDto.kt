package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data-class equality and copy cover only result, not any state inherited from ResultDto.
 */
data class CommonResultDto<T>(
        @field:b_2("result")
        val result: T?
) : ResultDto()
