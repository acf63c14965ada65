/*
 * Describes each tile of the facility control panel as one subclass of a sealed class, each fixing
 * its own drawable icon and starting values. The base keeps the shared state, and info, count,
 * enabled and visible stay mutable so callers can update a tile in place. Some subclasses add one
 * field of their own, such as camera ids, a zone list, an alarm flag or a balance.
 */
package com.cyrafen.krona.domain.model

import com.cyrafen.krona.R

sealed class FacilityControls(
    val iconResId: Int,
    var info: String?,
    val title: String?,
    var count: Int?,
    var enabled: Boolean,
    var visible: Boolean,
) {

    /**
     * True only for ControlFacility and ControlZones, the two subclasses whose count starts
     * non-null.
     */
    fun isFacilityOrZones(): Boolean =  this is ControlFacility || this is ControlZones

    /**
     * count is always passed as 0 here and is not a constructor parameter.
     */
    class ControlFacility(
        iconResId: Int = R.drawable.ic_signal,
        info: String = "",
        title: String = "",
        enabled: Boolean = true,
        visible: Boolean = true,
    ) : FacilityControls(
        iconResId = iconResId,
        title = title,
        info = info,
        enabled = enabled,
        visible = visible,
        count = 0,
    )

    class ControlZones(
        iconResId: Int = R.drawable.ic_zones,
        info: String = "",
        title: String = "",
        count: Int = 1,
        enabled: Boolean = true,
        visible: Boolean = true,
    ) : FacilityControls(
        iconResId = iconResId,
        title = title,
        info = info,
        count = count,
        enabled = enabled,
        visible = visible,
    )

    /**
     * The alarm button. alarmOn stays null until assigned.
     */
    class ControlAlarm(
        iconResId: Int = R.drawable.ic_check_alarm,
        info: String = "",
        title: String = "",
        enabled: Boolean = true,
        visible: Boolean = true,
    ) : FacilityControls(
        iconResId = iconResId,
        title = title,
        info = info,
        enabled = enabled,
        visible = visible,
        count = null,
    ) {
        var alarmOn: Boolean? = null
    }

    /**
     * Takes no arguments, and title is a val, so its title stays empty for good.
     */
    class ControlVideo : FacilityControls(
        iconResId = R.drawable.ic_video,
        title = "",
        info = "",
        enabled = true,
        visible = true,
        count = null,
    ) {
        var cameraIds: List<Int> = listOf()
    }

    /**
     * ktsList is the only constructor parameter here declared as a var property, so it can be
     * reassigned later.
     */
    class ControlKts(
        iconResId: Int = R.drawable.ic_kts,
        info: String = "",
        title: String = "",
        var ktsList: List<Zone> = listOf(),
        enabled: Boolean = true,
        visible: Boolean = true
    ) : FacilityControls(
        iconResId = iconResId,
        title = title,
        info = info,
        enabled = enabled,
        visible = visible,
        count = null,
    )

    class ControlHistory(
        title: String,
    ) : FacilityControls(
        iconResId = R.drawable.ic_story,
        title = title,
        info = "",
        enabled = true,
        visible = true,
        count = null,
    )

    class ControlPerson(
        title: String,
    ) : FacilityControls(
        iconResId = R.drawable.ic_dostup,
        title = title,
        info = "",
        enabled = true,
        visible = true,
        count = null,
    )

    /**
     * As with ControlHistory and ControlPerson, only the title is set at construction; balance is
     * assigned afterwards.
     */
    class Balance(
        title: String,
    ) : FacilityControls(
        iconResId = R.drawable.ic_balance,
        title = title,
        info = "",
        enabled = true,
        visible = true,
        count = null,
    ) {
        var balance: String = ""
    }

}
