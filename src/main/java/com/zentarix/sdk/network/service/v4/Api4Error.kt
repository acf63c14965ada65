package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.google.gson.JsonObject as r_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Структура общих сведений об ошибке.
 *
 * @property code Мнемонический код ошибки.
 * @property message Человекочитаемое описание ошибки.
 */
internal data class Api4Error(
    @b_2("message") override val message: String?,
    @b_2("code_alias") val codeAlias: String?,
    @b_2("code") val codeNumber: Int,
    @b_2("details") val details: r_2
) : ApiBaseError() {

    /** The alias, or the code number when the body has none. */
    override val code: String
        get() = codeAlias ?: codeNumber.toString()

    /**
     * Either the alias or the numeric code alone is enough to mark an auth error.
     */
    override val isAuthError: Boolean
        get() = code == "BAD_SESSION" || codeNumber == 10002

}
