package api.dto

import n8.b_2

/**
 * redirect can be reassigned after construction; rid is read-only.
 */
internal class RedirectDto {
    @b_2("redirect")
    var redirect: String? = null

    @b_2("rid")
    val rid: String? = null
}
