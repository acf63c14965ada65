package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Adds a list-valued result to the fields inherited from ResultDto.
 */
class ListResultDto : ResultDto() {
    @b_2("result")
    var result: List<String>? = null
}
