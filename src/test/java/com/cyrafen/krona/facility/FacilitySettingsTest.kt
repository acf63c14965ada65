package com.cyrafen.krona.facility

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J044-J047 and J052: the facility's settings hub, theme, name, door-phone code and its event history. */
@RunWith(RobolectricTestRunner::class)
class FacilitySettingsTest : FacilityFlow() {

    @Test
    fun J044_settingsHubOpensEachSetting() {
        toSettings()
        // Each back press must land on settingsFragment again before the next row is clicked,
        // because that row is only found on the hub.
        for ((row, destination) in listOf(
            R.id.facilityNameView to R.id.changeFacilityNameFragment,
            R.id.peldaRoView to R.id.changeFacilityPeldaRoFragment,
            R.id.objectAccessView to R.id.objectAccessFragment,
            R.id.stopControlView to R.id.stopControlFragment,
        )) {
            click(row)
            waitFor(destination)
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(R.id.settingsFragment)
        }
    }

    @Test
    fun J045_themeSwitchStoresDarkModeAndRecolours() {
        toSettings()
        val title = view<TextView>(R.id.titleView)
        click(R.id.themeModeSwitch)
        settle { storedFlag("THEME") == true }
        // The colour is read only after the flag is stored as true, so the comparison is between
        // the dark and the light colour.
        val darkColour = title.currentTextColor
        click(R.id.themeModeSwitch)
        settle { storedFlag("THEME") == false }
        assertNotEquals(darkColour, title.currentTextColor)
    }

    @Test
    fun J046_renameFacility() {
        toSettings()
        click(R.id.facilityNameView)
        waitFor(R.id.changeFacilityNameFragment)
        type(R.id.inputText, "Квартира на Лесной")
        click(R.id.saveButton)
        waitFor(R.id.settingsFragment)
        assertEquals("Квартира на Лесной", facility()["name"].asString)
        // The save also leaves no dialog open, the progress dialog included.
        assertNoDialog()
        click(R.id.backButton)
        waitFor(R.id.mainFragment)
        // The test uses settle here because the main screen's title may show the new name only
        // after the screen appears.
        settle { text(R.id.facilityTitleView) == "Квартира на Лесной" }
    }

    @Test
    fun J047_changeDoorPhoneCode() {
        toSettings()
        click(R.id.peldaRoView)
        waitFor(R.id.changeFacilityPeldaRoFragment)
        // The test waits until the stored code 1234 is in the field before typing over it.
        settle { text(R.id.inputText) == "1234" }
        type(R.id.inputText, "56789")
        click(R.id.saveButton)
        waitFor(R.id.settingsFragment)
        assertEquals("56789", facility()["eu_code"].asString)
    }

    @Test
    fun J052_eventHistoryLoadsPageAfterPage() {
        toMain()
        openWidget(R.string.main_event_story, R.id.historyEventsFragment)
        // The back end holds 25 events, served as pages of 10, 10 and 5. Each settle step scrolls
        // far past the end so the next page is requested.
        settle { rowCount(R.id.listEvents) == 10 }
        assertTrue(texts(row(R.id.listEvents, 0)).contains("Снятие с охраны №1"))
        val list = view<RecyclerView>(R.id.listEvents)
        settle { list.scrollBy(0, 10_000); rowCount(R.id.listEvents) == 20 }
        settle { list.scrollBy(0, 10_000); rowCount(R.id.listEvents) == 25 }
        assertTrue(texts(row(R.id.listEvents, 24)).contains("Снятие с охраны №25"))
    }

    @Test
    fun errors_blankNameCantBeSaved_wrongDoorPhoneCodeIsRefused() {
        toSettings()
        click(R.id.facilityNameView)
        waitFor(R.id.changeFacilityNameFragment)
        type(R.id.inputText, "   ")
        // A name made only of spaces keeps save disabled, so nothing reaches the back end.
        assertFalse(view<TextView>(R.id.saveButton).isEnabled)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.settingsFragment)
        assertEquals("Квартира", facility()["name"].asString)

        click(R.id.peldaRoView)
        waitFor(R.id.changeFacilityPeldaRoFragment)
        settle { text(R.id.inputText) == "1234" }
        // A two-digit code gets back to the hub, but the back end keeps 1234.
        type(R.id.inputText, "12")
        click(R.id.saveButton)
        waitFor(R.id.settingsFragment)
        assertEquals("1234", facility()["eu_code"].asString)
    }
}
