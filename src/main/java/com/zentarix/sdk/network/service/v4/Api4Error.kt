package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Структура общих сведений об ошибке.
 *
 * @property code Мнемонический код ошибки.
 * @property message Человекочитаемое описание ошибки.
 */
internal data class Api4Error(
    @SerializedName("message") override val message: String?,
    @SerializedName("code_alias") val codeAlias: String?,
    @SerializedName("code") val codeNumber: Int,
    @SerializedName("details") val details: JsonObject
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
