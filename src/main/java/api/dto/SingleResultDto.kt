package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ListResultDto, this does not extend ResultDto, and result is a single String.
 */
class SingleResultDto {
    @b_2("result")
    var result: String? = null
}
