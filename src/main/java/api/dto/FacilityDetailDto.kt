package api.dto

import com.google.gson.annotations.SerializedName as b_2

class FacilityDetailDto {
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

    @b_2("city")
    var city: String? = null

    @b_2("frozen_by_debt")
    var frozenByDebt: Boolean? = null

    @b_2("frozen_from")
    var frozenFrom: String? = null

    @b_2("frozen_to")
    var frozenTo: String? = null

    @b_2("lat")
    var lat: Double? = null

    @b_2("lng")
    var lng: Double? = null

    @b_2("request_no")
    var requestNo: String? = null

    /**
     * The property is spelled updateAt, though the key is updated_at.
     */
    @b_2("updated_at")
    var updateAt: String? = null

    /**
     * euCode is a Double under the euCode key, while FacilityPeldaRoDto keeps eu_code as a
     * String.
     */
    @b_2("euCode")
    var euCode: Double? = null

    @b_2("has_vab")
    var hasVab: Boolean? = null

    @b_2("may_have_vab")
    var mayHaveVab: Boolean? = null

    @b_2("vab_enabled")
    var vabEnabled: Boolean? = null

    @b_2("agreement_ext_number")
    var agreementExtNumber: String? = null

    @b_2("user_city")
    var userCity: String? = null

    @b_2("is_obj_owner")
    var isObjOwner: Boolean? = null

    @b_2("g_type")
    var gType: Int? = null

    @b_2("g_type_display")
    var gTypeDisplay: String? = null

    @b_2("have_zone_check")
    var haveZoneCheck: Boolean? = null

    /**
     * zones may be null even when haveZoneCheck is true; nothing here links the two.
     */
    @b_2("zones")
    var zones: ZonesDto? = null
}
