/*
 * Holds a token response that Gson parses from JSON. Each field is matched to a snake_case key by
 * its SerializedName annotation, and keys absent from the JSON leave their field null.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class AccessTokenDto {

    @SerializedName("access_token")
    val accessToken: String? = null

    @SerializedName("refresh_token")
    val refreshToken: String? = null

    @SerializedName("hmac_secret")
    val hmacSecret: String? = null

    @SerializedName("scope")
    val scope: String? = null

    @SerializedName("client_version")
    val clientVersion: String? = null

    @SerializedName("client_type")
    val clientType: String? = null

    @SerializedName("owner_type")
    val ownerType: String? = null

    @SerializedName("owner_id")
    val ownerId: String? = null

    @SerializedName("expires_in")
    val expiresIn: Int? = null

    @SerializedName("token_type")
    val tokenType: String? = null

    @SerializedName("device_instance_id")
    val deviceInstanceId: String? = null

    @SerializedName("api_host")
    val apiHost: String? = null

    /**
     * This field and the two host fields below are private and get no getter, so Gson fills them
     * but other classes cannot read them.
     */
    @SerializedName("api_ws_host")
    private val apiWsHost: String? = null

    @SerializedName("api5_host")
    private val api5Host: String? = null

    @SerializedName("api4_host")
    private val api4Host: String? = null
}
