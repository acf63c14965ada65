package com.zentarix.sdk.network.data.v5.user

import com.zentarix.sdk.network.data.v5.auth.LoginType
import com.google.gson.annotations.SerializedName as JsonName
import java.util.Date

/**
 * Represents user account data.
 *
 * @property partner            Partner account name.
 * @property rootFolder         Root folder.
 * @property language           Display language.
 * @property isDeleted          User is deleted or not.
 * @property country            Country.
 * @property createdAt          Registration time.
 * @property currency           Currency.
 * @property lastLogin          Time of user's last login.
 * @property dndExpiresAt       Time until which Do Not Disturb stays on.
 * @property timezone           Timezone.
 * @property login              User login.
 * @property id                 User identifier.
 * @property accountType        Account type.
 * @property loginType          Type of authentication.
 * @property billingVersion     Billing version.
 * @property api4Host           API v4 host.
 * @property apiHost            API host.
 * @property accessToken        User access token.
 * @property api5Host           API v5 host.
 * @property misc               User additional information.
 * @property servicesB4         Map "Service identifier - service".
 * @property options            User activated options.
 */
data class User(

    @JsonName("partner")
    val partner: String,

    @JsonName("root_folder")
    val rootFolder: String,

    @JsonName("language")
    val language: String,

    @JsonName("deleted")
    val isDeleted: Boolean,

    @JsonName("country")
    val country: String,

    @JsonName("created_at")
    val createdAt: Date?,

    @JsonName("currency")
    val currency: String,

    @JsonName("last_login")
    val lastLogin: Date?,

    @JsonName("dnd_until")
    override val dndExpiresAt: Double,

    @JsonName("timezone")
    val timezone: String?,

    @JsonName("login")
    val login: String?,

    @JsonName("id")
    val id: String,

    @JsonName("account_type")
    val accountType: String?,

    @JsonName("login_type")
    val loginType: LoginType,

    @JsonName("billing_version")
    val billingVersion: Int,

    @JsonName("api4_host")
    val api4Host: String?,

    @JsonName("api_host")
    val apiHost: String?,

    @JsonName("access_token")
    val accessToken: String?,

    @JsonName("api5_host")
    val api5Host: String?,

    @JsonName("_misc")
    private val misc: Map<String, Any>?,

    @JsonName("services_b4")
    private val servicesB4: Map<String, Any>?,

    @JsonName("options")
    override val options: Map<String, Any>
) : OptionControlled, NotificationStatus
