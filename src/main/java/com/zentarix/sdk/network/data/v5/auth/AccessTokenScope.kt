package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Описывает токен доступа в облаке.
 */
data class AccessTokenScope(
    @b_2("id")
    val id: String,

    @b_2("owner_type")
    override val ownerType: String,

    @b_2("owner_id")
    override val ownerId: Long,

    /**
     * Время истечения срока действия.
     * */
    @b_2("expires")
    val expiresAt: Date,

    @b_2("scope")
    val scope: List<String>,
) : OwnerTrait
