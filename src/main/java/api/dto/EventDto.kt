/*
 * Holds one event record as Gson reads it: an object id, UTC and local timestamps kept as raw
 * strings, numeric event ids, and descriptive names and addresses. Every field is nullable with a
 * null default, so callers must handle keys the server leaves out.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class EventDto(
    @SerializedName("object_id")
    val objectId: String? = null,

    @SerializedName("utc_dt")
    val utcDt: String? = null,

    @SerializedName("local_dt")
    val localDt: String? = null,

    @SerializedName("nav_event_id")
    val navEventId: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("area")
    val area: String? = null,

    @SerializedName("area_name")
    val areaName: String? = null,

    @SerializedName("event_id")
    val eventId: Int? = null,

    @SerializedName("event_name")
    val eventName: String? = null,

    @SerializedName("zone_or_user")
    val zoneOrUser: String? = null
)
