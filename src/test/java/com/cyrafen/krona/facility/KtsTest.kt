/*
 * Drives the facility's alarm-button screen through the shared flow helpers, then checks what the
 * screen shows and what the back end's facility record holds afterwards. Every test enters through
 * toKts. startTest opens a zone's check dialog, confirms that it names that zone, and starts the
 * check. The counts asserted on ktsBusy and ktsDone assume the back end starts fresh for each
 * test.
 */
package com.cyrafen.krona.facility

import android.widget.TextView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J048-J051: the facility's alarm-button tests (KTS by zone, KTSV of the whole system) and the signals received. */
@RunWith(RobolectricTestRunner::class)
class KtsTest : FacilityFlow() {

    private fun toKts() {
        toMain()
        openWidget(R.string.main_kts_control, R.id.ktsFragment)
        // The list fills only once the back end has answered, so zone lookups by title must wait
        // for rows.
        settle { rowCount(R.id.ktsList) > 0 }
    }

    /** The position of the zone whose title contains [name]. */
    private fun zone(name: String): Int =
        (0 until rowCount(R.id.ktsList)).first { texts(row(R.id.ktsList, it)).any { t -> t.contains(name) } }

    private fun startTest(name: String) {
        // zone() throws when no row's texts contain the name, so a missing zone fails here rather
        // than tapping some other row.
        touch(row(R.id.ktsList, zone(name)).findViewById<android.view.View>(R.id.ktsCheckView))
        waitFor(R.id.ktsCheckDialog)
        // The title must equal the whole name, not just contain it, so the dialog is for the row
        // that was tapped.
        assertEquals(name, dialogView<TextView>(R.id.ktsNameView).text.toString())
        clickInDialog(R.id.startCheckButton)
    }

    @Test
    fun J048_zonesWithAlarmButtonsAreListed() {
        toKts()
        assertTrue(screenTexts().any { it.contains(KTS_ZONE) })
        assertTrue(screenTexts().any { it.contains("КТСВ") })
    }

    @Test
    fun J049_J051_testZoneCountsDownAndStopShowsSignals() {
        toKts()
        startTest(KTS_ZONE)
        settle { shownDialogs().any { it.findViewById<TextView>(R.id.minView) != null } }
        // Timers are advanced until the countdown's minutes view reads 09.
        settleTimers { dialogView<TextView>(R.id.minView).text == "09" }
        assertEquals(2, facility()["ktsBusy"].asJsonArray.size())
        // The same button now stops the running check, and stopping opens the received-signals
        // screen.
        clickInDialog(R.id.startCheckButton)
        waitFor(R.id.panicSignalsFragment)
        settle { rowCount(R.id.panicSignalsList) == 2 }
        assertTrue(texts(row(R.id.panicSignalsList, 0)).contains("1 $KTS_ZONE"))
        // The finished check's stored signal count must agree with the two rows shown.
        assertEquals(2, facility()["ktsDone"].asJsonArray[0].asJsonObject["signals"].asInt)
    }

    @Test
    fun J050_wholeSystemCheckShowsItsResult() {
        toKts()
        touch(row(R.id.ktsList, zone("КТСВ")).findViewById<android.view.View>(R.id.ktsCheckView))
        clickInDialog(R.id.startCheckButton)
        settle { shownDialogs().any { it.findViewById<TextView>(R.id.infoView) != null } }
        assertEquals(activity.getString(R.string.ktsv_result_success), dialogView<TextView>(R.id.infoView).text.toString())
        val alarms = backend.state.section("facilities")!!.asJsonObject["101"].asJsonObject["alarms"].asJsonArray
        assertTrue(alarms[0].asJsonObject["test"].asBoolean)
    }

    @Test
    fun errors_testOfABusyZoneIsRefused() {
        toKts()
        startTest(BUSY_ZONE)
        // Draining the looper once gives any countdown dialog the chance to appear before the
        // negative check below.
        settle { true }
        assertTrue(shownDialogs().none { it.findViewById<TextView>(R.id.minView) != null })
        assertEquals(0, facility()["ktsDone"].asJsonArray.size())
        assertScreen(R.id.ktsFragment)
    }

    companion object {
        const val KTS_ZONE = "КТС прихожая"
        const val BUSY_ZONE = "КТС кухня"
    }
}
