package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a subset of FacilityDetailDto's fields under the same keys; keep both in step when keys
 * change.
 */
class FacilityDto {
    @b_2("name")
    var name: String? = null

    @b_2("rid")
    var rid: Int? = null

    @b_2("uniq_number")
    var uniqNumber: String? = null

    @b_2("status")
    var status: String? = null

    @b_2("address")
    var address: String? = null

    @b_2("frozen_by_debt")
    var frozenByDebt: Boolean? = null

    /**
     * Coordinates are nullable Doubles; no default position is filled in here.
     */
    @b_2("lat")
    var lat: Double? = null

    @b_2("lng")
    var lng: Double? = null

    @b_2("request_no")
    var requestNo: String? = null

    @b_2("has_vab")
    var hasVab: Boolean? = null

    @b_2("vab_enabled")
    var vabEnabled: Boolean? = null

    @b_2("agreement_ext_number")
    var agreementExtNumber: String? = null
}
