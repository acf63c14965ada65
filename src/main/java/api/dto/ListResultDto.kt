/*
 * Adds a list of strings under the result key to the fields inherited from ResultDto.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class ListResultDto : ResultDto() {
    @SerializedName("result")
    var result: List<String>? = null
}
