/*
 * Covers two lists that the facility's record holds: its trusted persons ("contacts") and the
 * users with app access ("access", a map keyed by grant). The tests go through the screens as a
 * user would, then read the back end's record to confirm what was saved. toPersons and toAccess
 * each wait for the two seeded rows, so later steps can index rows 0 and 1. contacts() and
 * access() read the record again on every call, so each assertion sees the state at that moment.
 */
package com.cyrafen.krona.facility

import androidx.appcompat.app.AlertDialog
import android.widget.CheckBox
import android.widget.TextView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.texts
import com.cyrafen.krona.ui.fragments.main.persons.TrustPersonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J053-J057: the facility's trusted persons and the users with access to it in the app. */
@RunWith(RobolectricTestRunner::class)
class PersonsAccessTest : FacilityFlow() {

    private fun toPersons() {
        toMain()
        openWidget(R.string.main_trusted_person, R.id.trustPersonFragment)
        // Two seeded persons; the row indexes used below rely on this count.
        settle { rowCount(R.id.listPersons) == 2 }
    }

    /**
     * Read anew on each call rather than cached, so an assertion made after a save sees that save.
     */
    private fun contacts() = facility()["contacts"].asJsonArray.map { it.asJsonObject }

    /** The person's menu (edit, delete) from the row's "more" button. */
    private fun personMenu(position: Int, item: Int) {
        touch(row(R.id.listPersons, position).findViewById<android.view.View>(R.id.moreView))
        // The menu is an AlertDialog with an item list, and it can appear some time after the
        // touch.
        settle { shownDialogs().any { it is AlertDialog && it.listView != null } }
        // The last matching dialog is taken, so an older dialog that is still tracked never
        // receives the pick.
        val menu = shownDialogs().last { it is AlertDialog && it.listView != null } as AlertDialog
        menu.pick(item)
    }

    private fun toAccess() {
        toSettings()
        click(R.id.objectAccessView)
        waitFor(R.id.objectAccessFragment)
        settle { rowCount(R.id.personsAccessList) == 2 }
    }

    private fun access() = facility()["access"].asJsonObject

    @Test
    fun J053_trustedPersonsAreListed() {
        toPersons()
        assertTrue(texts(row(R.id.listPersons, 0)).contains("Иванова Мария Сергеевна"))
        assertTrue(texts(row(R.id.listPersons, 1)).contains("Иванов Пётр Иванович"))
    }

    @Test
    fun J054_addAndEditTrustedPerson() {
        toPersons()
        click(R.id.addButton)
        waitFor(R.id.actionWithPersonFragment)
        // With two persons already listed, the new person's priority is prefilled as 3.
        assertEquals("3", text(R.id.priorityInputText))
        type(R.id.nameInputText, "Сидоров Алексей")
        type(R.id.mobilePhoneInputText, "9331234567")
        click(R.id.saveButton)
        waitFor(R.id.trustPersonFragment)
        assertNoDialog()
        val added = contacts().last()
        assertEquals("Сидоров Алексей", added["name"].asString)
        // Ten typed digits are stored formatted with the country code: 9331234567 becomes +7 (933)
        // 123-45-67.
        assertEquals("+7 (933) 123-45-67", added["phone2"].asString)
        settle { rowCount(R.id.listPersons) == 3 }
        // The list stays locked until the back end confirms the new person (asked again every 7 s).
        settle(20_000) { (fragment as TrustPersonFragment).viewModel.blocked.value == false }

        // Row 0, item 0 opens the edit form for the first listed person.
        personMenu(0, 0)
        waitFor(R.id.actionWithPersonFragment)
        assertEquals("Иванова Мария Сергеевна", text(R.id.nameInputText))
        type(R.id.emailInputText, "m.ivanova@mail.example")
        click(R.id.saveButton)
        waitFor(R.id.trustPersonFragment)
        assertNoDialog()
        // The edited contact is found by its number "11" rather than by position, since the save
        // may reorder the list.
        assertEquals("m.ivanova@mail.example", contacts().first { it["number"].asString == "11" }["email"].asString)
        assertTrue(texts(row(R.id.listPersons, 0)).contains("m.ivanova@mail.example"))
    }

    /** The alert shown with the title "Ошибка", if any. */
    private fun errorAlert(): AlertDialog? = shownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == activity.getString(R.string.error) }

    @Test
    fun addTrustedPersonFailing() {
        toPersons()
        click(R.id.addButton)
        waitFor(R.id.actionWithPersonFragment)
        type(R.id.nameInputText, "Сидоров Алексей")
        type(R.id.mobilePhoneInputText, "9331234567")
        // The server can't be reached when the customer saves.
        backend.stop()
        click(R.id.saveButton)
        // An error shows and the form stays open with what was typed.
        settle { errorAlert() != null }
        // No navigation happened: the form is still the current destination.
        assertScreen(R.id.actionWithPersonFragment)
        assertEquals("Сидоров Алексей", text(R.id.nameInputText))
    }

    @Test
    fun J055_deleteTrustedPerson() {
        toPersons()
        // Row 1, item 1 asks to delete the second person, and the alert's positive button confirms
        // it.
        personMenu(1, 1)
        waitForAlert().press()
        settle { rowCount(R.id.listPersons) == 1 }
        // Only contact "11" remains, which shows the delete removed the second row's person and
        // not the first's.
        assertEquals(listOf("11"), contacts().map { it["number"].asString })
    }

    @Test
    fun J056_appAccessUsersAreListed() {
        toAccess()
        // The emails are compared as a set because the order of the rows is not asserted.
        val emails = (0..1).map { row(R.id.personsAccessList, it).findViewById<TextView>(R.id.emailPersonView).text.toString() }
        assertEquals(setOf("petrov@mail.example", "maria@mail.example"), emails.toSet())
    }

    @Test
    fun J057_grantEditAndRemoveAppAccess() {
        toAccess()
        click(R.id.addPersonButton)
        waitFor(R.id.addAccessDialog)
        // The dialog's button reads "add" for a new grant.
        assertEquals(activity.getString(R.string.add), dialogView<TextView>(R.id.addPersonButton).text.toString())
        dialogView<TextView>(R.id.emailInputText).text = "sidorov@mail.example"
        // Ticking remote settings is expected to store manage = true while admin stays false.
        touch(dialogView<CheckBox>(R.id.canRemoteSettingsCheckBox))
        clickInDialog(R.id.addPersonButton)
        settle { rowCount(R.id.personsAccessList) == 3 }
        // The grant is found by its email, and its map key is kept so the same entry can be
        // followed through the edit and the removal.
        val granted = access().entrySet().first { it.value.asJsonObject["email"].asString == "sidorov@mail.example" }
        assertTrue(granted.value.asJsonObject["manage"].asBoolean)
        assertFalse(granted.value.asJsonObject["admin"].asBoolean)

        // The new row's position is searched for because the reloaded list is not assumed to be in
        // any order.
        val position = (0..2).first { texts(row(R.id.personsAccessList, it)).contains("sidorov@mail.example") }
        touch(row(R.id.personsAccessList, position).findViewById<android.view.View>(R.id.card))
        waitFor(R.id.addAccessDialog)
        // Reopening the grant shows the saved remote-settings flag already ticked.
        assertTrue(dialogView<CheckBox>(R.id.canRemoteSettingsCheckBox).isChecked)
        // Ticking transfer rights should turn admin on; the settle below polls the back end
        // instead of the screen.
        touch(dialogView<CheckBox>(R.id.canTransferRightsCheckBox))
        clickInDialog(R.id.addPersonButton)
        settle { access()[granted.key].asJsonObject["admin"].asBoolean }

        waitFor(R.id.objectAccessFragment)
        // The progress shows until the list has reloaded.
        settle { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // The position is found again after the reload, since the earlier row view may have been
        // rebound.
        val again = (0..2).first { texts(row(R.id.personsAccessList, it)).contains("sidorov@mail.example") }
        touch(row(R.id.personsAccessList, again).findViewById<android.view.View>(R.id.closeView))
        waitForAlert().press()
        settle { rowCount(R.id.personsAccessList) == 2 }
        // Removing the grant deletes its key from the access map.
        assertNull(access()[granted.key])
    }
}
