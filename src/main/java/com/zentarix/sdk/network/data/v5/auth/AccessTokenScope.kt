package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Описывает токен доступа в облаке.
 */
data class AccessTokenScope(
    @SerializedName("id")
    val id: String,

    @SerializedName("owner_type")
    override val ownerType: String,

    @SerializedName("owner_id")
    override val ownerId: Long,

    /**
     * Время истечения срока действия.
     * */
    @SerializedName("expires")
    val expiresAt: Date,

    @SerializedName("scope")
    val scope: List<String>,
) : OwnerTrait
