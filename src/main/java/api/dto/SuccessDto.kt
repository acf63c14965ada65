package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation string is capitalised "Success", unlike ResultDto's lowercase "success".
 */
class SuccessDto {
    @b_2("Success")
    var success: String? = null
}
