/*
 * Wraps one value of type T from the result key, extending ResultDto.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class CommonResultDto<T>(
        @field:SerializedName("result")
        val result: T?
) : ResultDto()
