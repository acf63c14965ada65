package api.dto

import n8.b_2

/**
 * The annotation string is capitalised "Success", unlike ResultDto's lowercase "success".
 */
internal class SuccessDto {
    @b_2("Success")
    var success: String? = null
}
