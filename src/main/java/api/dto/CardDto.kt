/*
 * Gson DTO for a payment card record with five mutable nullable fields, compared and hashed by all
 * of them.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so changing one after the object is used as a hash key alters hashCode, and
 * the object can no longer be found under that key.
 */
class CardDto {
    @SerializedName("panu")
    var panu: String? = null

    @SerializedName("autopayment_count")
    var autoPaymentCount: Int? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("pan")
    var pan: String? = null

    override fun toString(): String =
        "CardDto(panu=$panu, autoPaymentCount=$autoPaymentCount, date=$date, type=$type, pan=$pan)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDto) return false
        return panu == other.panu &&
            autoPaymentCount == other.autoPaymentCount &&
            date == other.date &&
            type == other.type &&
            pan == other.pan
    }

    override fun hashCode(): Int {
        // Folds in the order panu, autoPaymentCount, date, type, pan; with only autoPaymentCount=3
        // set, the result is 3*31*31*31 = 89373.
        var result = panu?.hashCode() ?: 0
        result = result * 31 + (autoPaymentCount?.hashCode() ?: 0)
        result = result * 31 + (date?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (pan?.hashCode() ?: 0)
        return result
    }
}
