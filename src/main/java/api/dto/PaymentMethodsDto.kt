/*
 * Gson model of a payment-methods response, mapping snake_case JSON keys onto properties. All
 * fields except mayPaySbp are nullable, and an absent may_pay_sbp key leaves mayPaySbp at the JVM
 * default false.
 */
package api.dto

import com.google.gson.annotations.SerializedName as JsonName

data class PaymentMethodsDto(
    @JsonName("abonent_is_jure")
    val abonentIsJure: Boolean?,
    @JsonName("abonent_id")
    val abonentId: String?,
    @JsonName("name")
    val name: String?,
    @JsonName("offline")
    val offline: OfflinePaymentDto?,
    @JsonName("may_pay_online")
    val mayPayOnline: Boolean?,
    @JsonName("is_dmm")
    val isDmm: Boolean?,
    @JsonName("sbp")
    val sbp: Boolean?,
    @JsonName("recomended")
    val recomended: String?,
    @JsonName("autopay")
    val autopay: AutoPayDto?,
    @JsonName("may_pay_sbp")
    val mayPaySbp: Boolean
)
