/*
 * Holds an extended facility record as Gson reads it: identity, status, address and coordinates,
 * freeze period, VAB flags, ownership, g_type code and a nested zones object. It repeats every
 * JSON key that FacilityDto maps, and adds city, frozen_from, frozen_to, updated_at, euCode,
 * may_have_vab, user_city, is_obj_owner, g_type, g_type_display, have_zone_check and zones. The
 * two classes share no parent, so a key change must be made in both.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class FacilityDetailDto {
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

    @SerializedName("city")
    var city: String? = null

    @SerializedName("frozen_by_debt")
    var frozenByDebt: Boolean? = null

    /**
     * frozen_from and frozen_to stay raw strings; no date parsing happens here.
     */
    @SerializedName("frozen_from")
    var frozenFrom: String? = null

    @SerializedName("frozen_to")
    var frozenTo: String? = null

    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("lng")
    var lng: Double? = null

    @SerializedName("request_no")
    var requestNo: String? = null

    /**
     * The property is named updateAt while the key is updated_at. Gson goes by the annotation, so
     * the property name does not affect parsing.
     */
    @SerializedName("updated_at")
    var updateAt: String? = null

    /**
     * euCode is a Double under the euCode key, while FacilityPeldaRoDto keeps eu_code as a
     * String.
     */
    @SerializedName("euCode")
    var euCode: Double? = null

    @SerializedName("has_vab")
    var hasVab: Boolean? = null

    @SerializedName("may_have_vab")
    var mayHaveVab: Boolean? = null

    @SerializedName("vab_enabled")
    var vabEnabled: Boolean? = null

    @SerializedName("agreement_ext_number")
    var agreementExtNumber: String? = null

    @SerializedName("user_city")
    var userCity: String? = null

    @SerializedName("is_obj_owner")
    var isObjOwner: Boolean? = null

    /**
     * gType holds the raw integer code and gTypeDisplay holds the text from g_type_display;
     * nothing here ties one to the other.
     */
    @SerializedName("g_type")
    var gType: Int? = null

    @SerializedName("g_type_display")
    var gTypeDisplay: String? = null

    @SerializedName("have_zone_check")
    var haveZoneCheck: Boolean? = null

    /**
     * A nested object parsed into ZonesDto; it is null when the key is absent.
     */
    @SerializedName("zones")
    var zones: ZonesDto? = null
}
