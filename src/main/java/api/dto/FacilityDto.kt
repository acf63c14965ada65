/*
 * Holds a shorter facility record that uses the same JSON keys as the matching FacilityDetailDto
 * fields. It has no city, freeze dates, ownership, zone or g_type data. Each property is nullable,
 * so a missing key leaves null rather than failing, and lat and lng parse as Double.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class FacilityDto {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("rid")
    var rid: Int? = null

    @SerializedName("uniq_number")
    var uniqNumber: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("frozen_by_debt")
    var frozenByDebt: Boolean? = null

    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("lng")
    var lng: Double? = null

    @SerializedName("request_no")
    var requestNo: String? = null

    @SerializedName("has_vab")
    var hasVab: Boolean? = null

    @SerializedName("vab_enabled")
    var vabEnabled: Boolean? = null

    @SerializedName("agreement_ext_number")
    var agreementExtNumber: String? = null
}
