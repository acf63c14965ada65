/*
 * Models an access token parsed by Gson, with each field mapped from a snake_case JSON key and
 * kept as a string, including expires_in. The class hand-writes equals, hashCode and toString, and
 * all three cover the same fifteen properties in the same order. A field added to the class must
 * be added to all three to keep equal objects hashing equally.
 */
package com.cyrafen.krona.domain.model

import com.google.gson.annotations.SerializedName

data class ZentarixAccessToken(
    @SerializedName("id") val id: String,
    @SerializedName("device_instance_id") val deviceInstanceId: String,
    @SerializedName("client_type") val clientType: String,
    @SerializedName("client_version") val clientVersion: String,
    @SerializedName("expires_in") val expiresIn: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("owner_id") val ownerId: String,
    @SerializedName("owner_type") val ownerType: String,
    @SerializedName("api_host") val apiHost: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("hmac_secret") val hmacSecret: String,
    @SerializedName("token_type") val tokenType: String,
) {
    /**
     * This is not a constructor parameter, so the primary constructor always sets it to "true";
     * the annotation makes Gson write it under this key.
     */
    @SerializedName("canSignWithSecret")
    val canSignWithSecret = "true"

    // canSignWithSecret takes part in equality, hashing and the string form as well
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZentarixAccessToken) return false
        return id == other.id &&
            canSignWithSecret == other.canSignWithSecret &&
            deviceInstanceId == other.deviceInstanceId &&
            clientType == other.clientType &&
            clientVersion == other.clientVersion &&
            expiresIn == other.expiresIn &&
            accessToken == other.accessToken &&
            ownerId == other.ownerId &&
            ownerType == other.ownerType &&
            apiHost == other.apiHost &&
            createdAt == other.createdAt &&
            refreshToken == other.refreshToken &&
            scope == other.scope &&
            hmacSecret == other.hmacSecret &&
            tokenType == other.tokenType
    }

    override fun hashCode(): Int {
        // Seeds with id's hash and folds in each further field as 31 * result + hash; for example,
        // two fields hashing to 1 and 2 give 31 * 1 + 2 = 33.
        var result = id.hashCode()
        result = 31 * result + canSignWithSecret.hashCode()
        result = 31 * result + deviceInstanceId.hashCode()
        result = 31 * result + clientType.hashCode()
        result = 31 * result + clientVersion.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + ownerType.hashCode()
        result = 31 * result + apiHost.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + hmacSecret.hashCode()
        result = 31 * result + tokenType.hashCode()
        return result
    }

    /**
     * Labels use the JSON key names rather than the Kotlin property names, except for id and
     * canSignWithSecret.
     */
    override fun toString(): String =
        "ZentarixAccessToken(id=$id, canSignWithSecret=$canSignWithSecret, device_instance_id=$deviceInstanceId, " +
            "client_type=$clientType, client_version=$clientVersion, expires_in=$expiresIn, " +
            "access_token=$accessToken, owner_id=$ownerId, owner_type=$ownerType, api_host=$apiHost, " +
            "created_at=$createdAt, refresh_token=$refreshToken, scope=$scope, hmac_secret=$hmacSecret, " +
            "token_type=$tokenType)"
}
