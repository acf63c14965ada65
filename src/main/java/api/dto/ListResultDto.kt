package api.dto

import n8.b_2

/**
 * Adds a list-valued result to the fields inherited from ResultDto.
 */
class ListResultDto : ResultDto() {
    @b_2("result")
    var result: List<String>? = null
}
