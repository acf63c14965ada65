package com.cyrafen.krona.domain.model

import android.content.Context

import com.cyrafen.krona.R

object Controls {
    /**
     * Strings are resolved through the given context, so the labels follow its configuration.
     */
    fun buildControls(context: Context): List<FacilityControls> {
        // Order is fixed: signal, zones, KTS, cameras, history, trusted person, balance; consumers
        // see items in this order.
        return listOf(
            FacilityControls.ControlFacility(title = context.getString(R.string.buttons_on_main_signal)),
            FacilityControls.ControlZones(title = context.getString(R.string.buttons_on_main_zones)),
            FacilityControls.ControlKts(
                info = context.getString(R.string.main_kts_count) + "",
                title = context.getString(R.string.main_kts_control)
            ),
            FacilityControls.ControlVideo(),
            FacilityControls.ControlHistory(context.getString(R.string.main_event_story)),
            FacilityControls.ControlPerson(context.getString(R.string.main_trusted_person)),
            FacilityControls.Balance(context.getString(R.string.main_balance))
        )
    }
}
