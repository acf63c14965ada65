package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * redirect can be reassigned after construction; rid is read-only.
 */
class RedirectDto {
    @b_2("redirect")
    var redirect: String? = null

    @b_2("rid")
    val rid: String? = null
}
