/*
 * Holds the criteria for an event query, with Gson field names for JSON, and carries them between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable numbers, the boolean and the collections each get a 0/1 presence marker,
 * while strings and dates rely on Parcel's own null handling. The companion holds event-type
 * strings plus a tampering subset, and exposes the hand-written Creator as CREATOR.
 */
package com.zentarix.sdk.network.data.v5

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.zentarix.sdk.network.data.v4.EventSource
import kotlinx.parcelize.parcelableCreator

import java.util.Date

data class EventsFilter(
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("start_time")
    val startTime: Date? = null,
    @SerializedName("end_time")
    val endTime: Date? = null,
    @SerializedName("types")
    val eventTypes: Set<String>? = null,
    @SerializedName("delivered")
    val delivered: Boolean? = null,
    @SerializedName("skip")
    val skip: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("sources")
    val sources: List<EventSource>? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("sort_by_time")
    val sortByTime: String = "desc",
) : Parcelable {

    // Each nullable value is preceded by a 0 (absent) or 1 (present) marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // user and lang go through writeString, which handles null itself, so no marker is written
        // for them.
        dest.writeString(user)
        // Dates use Java serialization, and the reader casts the result back to Date?.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        // The set is written as marker, count, then each element in iteration order, e.g.
        // {"motion/started","sound/started"} gives 1, 2, "motion/started", "sound/started";
        // reading into a LinkedHashSet keeps that order.
        eventTypes?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach(dest::writeString)
        } ?: dest.writeInt(0)
        delivered?.let {
            dest.writeInt(1)
            // delivered=false writes 1 then 0, whereas null writes a single 0.
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        skip?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        limit?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // Each source writes itself with no per-item marker, so the reader must consume exactly
        // EventSource's own layout.
        sources?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { source ->
                source.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeString(lang)
        // sortByTime is non-null with default "desc", and the reader's !! depends on it always
        // being written here.
        dest.writeString(sortByTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EventsFilter> {
        override fun createFromParcel(parcel: Parcel): EventsFilter {
            val user = parcel.readString()
            val startTime = parcel.readSerializable() as Date?
            val endTime = parcel.readSerializable() as Date?
            val eventTypes: Set<String>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Presized to the written count; the unchecked cast below assumes no element came
                // back as null.
                val set = LinkedHashSet<String?>(size)
                for (index in 0 until size) {
                    set.add(parcel.readString())
                }
                @Suppress("UNCHECKED_CAST")
                set as Set<String>
            }
            // Any nonzero second int reads back as true.
            val delivered = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val skip = if (parcel.readInt() == 0) null else parcel.readInt()
            val limit = if (parcel.readInt() == 0) null else parcel.readInt()
            val sources: List<EventSource>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<EventSource>(size)
                for (index in 0 until size) {
                    // EventSource's creator consumes the bytes that EventSource.writeToParcel
                    // produced for each element.
                    list.add(parcelableCreator<EventSource>().createFromParcel(parcel))
                }
                list
            }
            val lang = parcel.readString()
            val sortByTime = parcel.readString()!!
            // The arguments are positional and must follow the constructor's parameter order.
            return EventsFilter(user, startTime, endTime, eventTypes, delivered, skip, limit, sources, lang, sortByTime)
        }

        override fun newArray(size: Int): Array<EventsFilter?> = arrayOfNulls(size)
    }

    companion object {

        const val STATUS_ONLINE_EVENT = "status/online"
        const val STATUS_OFFLINE_EVENT = "status/offline"
        const val SOUND_STARTED_EVENT = "sound/started"
        const val HIGH_BODY_TEMPERATURE_EVENT = "thermal/high_body_temperature"
        const val SENSOR_VALUE_CHANGED_EVENT = "sensor/value_changed"
        const val DOORBELL_CALL_STARTED_EVENT = "doorbell/call/started"
        const val MOTION_STARTED_EVENT = "motion/started"
        const val SENSOR_ALERT_STARTED_EVENT = "sensor/alert/started"

        const val ANALYTICS_AREA_INVASION_STARTED = "analytics/area_invasion/started"
        const val ANALYTICS_OBJECT_REMOVAL_STARTED = "analytics/object_removal/started"
        const val ANALYTICS_LINE_CROSSING_STARTED = "analytics/line_crossing/started"
        const val ANALYTICS_LOITERING_STARTED = "analytics/loitering/started"

        const val ANALYTICS_TAMPERING_GLOBAL_SCENE_CHANGE_STARTED = "analytics/tampering/global_scene_change/started"
        const val ANALYTICS_TAMPERING_IMAGE_TOO_DARK_STARTED = "analytics/tampering/image_too_dark/started"
        const val ANALYTICS_TAMPERING_IMAGE_TOO_BRIGHT_STARTED = "analytics/tampering/image_too_bright/started"
        const val ANALYTICS_TAMPERING_SIGNAL_LOSS_STARTED = "analytics/tampering/signal_loss/started"
        const val ANALYTICS_TAMPERING_IMAGE_TOO_BLURRY_STARTED = "analytics/tampering/image_too_blurry/started"

        /**
         * Groups the five tampering types so a type string can be checked against all of them at
         * once.
         */
        val tamperingEvents = setOf(
            ANALYTICS_TAMPERING_GLOBAL_SCENE_CHANGE_STARTED,
            ANALYTICS_TAMPERING_IMAGE_TOO_DARK_STARTED,
            ANALYTICS_TAMPERING_IMAGE_TOO_BRIGHT_STARTED,
            ANALYTICS_TAMPERING_SIGNAL_LOSS_STARTED,
            ANALYTICS_TAMPERING_IMAGE_TOO_BLURRY_STARTED
        )

        @JvmField
        val CREATOR: Parcelable.Creator<EventsFilter> = Creator()
    }
}
