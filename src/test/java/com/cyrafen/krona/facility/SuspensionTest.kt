/*
 * Tests the facility's suspension-of-service screens: a pager whose tabs hold this year's and next
 * year's periods, a form for planning or editing a period, and a PDF of notes opened from the
 * menu. Most steps first wait for a list to reach an expected row count (periodList) and then act
 * on a row; swipeOpen uncovers that row's edit and delete buttons. Each result is checked against
 * the back end's "freeze" array. The two PDF tests set the portal address as a system property
 * before launching and clear it in finally, so later tests never inherit it.
 */
package com.cyrafen.krona.facility

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.texts
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import com.zerobranch.layout.SwipeLayout
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

/** J065-J069 and J010: suspension of service from the facility's settings, and its notes as a PDF. */
@RunWith(RobolectricTestRunner::class)
class SuspensionTest : FacilityFlow() {

    /**
     * All picked dates and expected strings derive from this one value, so within a test they
     * agree with each other.
     */
    private val today: LocalDate = LocalDate.now()

    private fun toSuspension() {
        toSettings()
        click(R.id.stopControlView)
        waitFor(R.id.stopControlFragment)
        // The overview's answer (this year's running suspension, the reasons) is in.
        periodList(0, 1)
    }

    private fun periods() = facility()["freeze"].asJsonArray.map { it.asJsonObject }

    /**
     * Returns null once no period has that pk, which lets the tests wait for a deletion.
     */
    private fun period(pk: Int) = periods().firstOrNull { it["pk"].asInt == pk }

    /** The tab's list of periods (0: this year, 1: next year), once it shows [count] rows. */
    private fun periodList(tab: Int, count: Int): RecyclerView {
        // The tab may not exist until the overview has answered, and settleTimers advances the
        // clock while it waits.
        settleTimers { view<TabLayout>(R.id.tabLayout).getTabAt(tab) != null }
        view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // ViewPager2's first child is its inner RecyclerView, where each page is an item whose
        // adapter position equals the tab index.
        val pages = view<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        // The wait is for an exact count, so periodList(1, 0) waits until next year's list has
        // emptied.
        settleTimers { pages.findViewHolderForAdapterPosition(tab)?.itemView?.findViewById<RecyclerView>(R.id.periodList)?.adapter?.itemCount == count }
        return pages.findViewHolderForAdapterPosition(tab)!!.itemView.findViewById(R.id.periodList)
    }

    /** Drags the row's content to the left, uncovering its edit and delete buttons. */
    private fun swipeOpen(list: RecyclerView, position: Int): View {
        // The search runs under the list's parent so it stays inside this page and never finds the
        // other tab's list, which has the same id.
        val row = row(list.id, position, list.parent as View)
        val swipe = row as SwipeLayout
        val y = swipe.height / 2f
        // The drag starts 5 px inside the right edge.
        val start = swipe.width - 5f
        val time = SystemClock.uptimeMillis()
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, start, y, 0))
        for (step in 1..10) {
            // There are ten moves, each a tenth of the width further left and 10 ms apart: for a
            // width of 500, x goes 445, 395, and so on down to -5.
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, start - step * swipe.width / 10f, y, 0))
        }
        // The lift comes a full width left of the start point.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, start - swipe.width, y, 0))
        settle { !swipe.isClosed }
        return row
    }

    private fun pickDate(date: LocalDate) {
        val picker = shownDialogs().filterIsInstance<DatePickerDialog>().last()
        // DatePickerDialog counts months from 0, while LocalDate counts them from 1.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        touch(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun pickReason(position: Int) {
        click(R.id.reasonLayout)
        waitFor(R.id.reasonDialog)
        // The reasons show together, each row as high as its content: the finger picks one without scrolling.
        val list = dialogView<RecyclerView>(R.id.reasonList)
        // Waits until the row at that position has been laid out as a child.
        settle { list.childCount > position }
        touch(list.getChildAt(position))
        waitFor(R.id.stopInfoFragment)
    }

    @Test
    fun J065_overviewShowsRunningAndPlannedSuspensions() {
        toSuspension()
        val running = periodList(0, 1)
        assertTrue(texts(row(running.id, 0, running.parent as View)).contains("Ремонт помещения"))
        val planned = periodList(1, 1)
        assertTrue(texts(row(planned.id, 0, planned.parent as View)).contains("Отъезд, отпуск"))
    }

    @Test
    fun J066_J067_createAndEditPlannedSuspension() {
        toSuspension()
        click(R.id.createStopButton)
        waitFor(R.id.stopInfoFragment)
        // Reason row 1 is "Ремонт помещения", which is stored under the key "repair".
        pickReason(1)
        assertEquals("Ремонт помещения", text(R.id.reasonStopView))
        click(R.id.startDayLayout)
        pickDate(today.plusDays(3))
        click(R.id.endDayLayout)
        pickDate(today.plusDays(10))
        click(R.id.saveButton)
        waitFor(R.id.stopControlFragment)
        assertNoDialog()
        // The newly created period is expected at the end of the array.
        val created = periods().last()
        assertEquals(today.plusDays(3).toString(), created["date_start"].asString)
        assertEquals(today.plusDays(10).toString(), created["date_end"].asString)
        assertEquals("repair", created["reason_key"].asString)

        // Edits the period on tab 1, pk 302, whose reason is "Отъезд, отпуск".
        val planned = periodList(1, 1)
        touch(swipeOpen(planned, 0).findViewById<View>(R.id.editFreezeButton))
        waitFor(R.id.stopInfoFragment)
        assertEquals("Отъезд, отпуск", text(R.id.reasonStopView))
        // The reasons show the chosen one's check mark; the close icon leaves the reason as it was.
        click(R.id.reasonLayout)
        waitFor(R.id.reasonDialog)
        // The reasons sit in the dialog's own window, so their rows are looked up under that
        // window's root view and not the screen's.
        val reasons = dialogView<RecyclerView>(R.id.reasonList).rootView
        val chosen = (0 until rowCount(R.id.reasonList, reasons)).first { texts(row(R.id.reasonList, it, reasons)).contains("Отъезд, отпуск") }
        val check = row(R.id.reasonList, chosen, reasons).findViewById<View>(R.id.iconChoiceView)
        // The check mark must actually be on screen with a size, not merely present in the layout.
        assertTrue(check.isShown && check.width > 0 && check.height > 0)
        clickInDialog(R.id.iconClose)
        waitFor(R.id.stopInfoFragment)
        assertEquals("Отъезд, отпуск", text(R.id.reasonStopView))
        click(R.id.endDayLayout)
        pickDate(today.plusDays(55))
        click(R.id.saveButton)
        waitFor(R.id.stopControlFragment)
        // Only the end date changed, and the edit landed on period 302.
        assertEquals(today.plusDays(55).toString(), period(302)!!["date_end"].asString)
    }

    @Test
    fun J068_changeEndOfRunningSuspension() {
        toSuspension()
        val running = periodList(0, 1)
        touch(swipeOpen(running, 0).findViewById<View>(R.id.editFreezeButton))
        // A running period opens a different form from a planned one.
        waitFor(R.id.stopInfoIfStartFragment)
        assertEquals("Ремонт помещения", text(R.id.reasonStopView))
        click(R.id.endDayLayout)
        pickDate(today.plusDays(4))
        // The resume button saves here; the settle polls the back end until the new end date is
        // stored.
        click(R.id.resumeButton)
        settle { period(301)!!["date_end"].asString == today.plusDays(4).toString() }
        assertNoDialog()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.stopControlFragment)
        // The list shows the end date as "dd MMMM yyyy" in the default locale;
        // java.sql.Date.valueOf lets SimpleDateFormat format the LocalDate.
        val end = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(java.sql.Date.valueOf(today.plusDays(4)))
        // periodList is called again on each poll because the page can be rebound while the list
        // reloads.
        settleTimers { texts(row(periodList(0, 1).id, 0, periodList(0, 1).parent as View)).any { it.contains(end) } }
    }

    @Test
    fun J069_resumeTodayAndCancelPlanned() {
        toSuspension()
        val planned = periodList(1, 1)
        touch(swipeOpen(planned, 0).findViewById<View>(R.id.deleteFreezeButton))
        // Deleting a planned period asks for confirmation first.
        waitForAlert().press()
        settle { period(302) == null }
        // Once the queued change ends, the suspension is read again.
        periodList(1, 0)

        val running = periodList(0, 1)
        touch(swipeOpen(running, 0).findViewById<View>(R.id.deleteFreezeButton))
        // Deleting the running period does not remove it: its end date is set to today, with no
        // confirmation awaited here.
        settle { period(301)!!["date_end"].asString == today.toString() }
        // This year's list is then expected to show no rows.
        periodList(0, 0)
    }

    @Test
    fun J010_suspensionNotesOpenAsPdf() {
        // The portal address points at the back end's root, where the notes are served.
        System.setProperty("krona.portalUrl", backend.url(""))
        try {
            toSuspension()
            settle { view<View>(R.id.menuButton).visibility == View.VISIBLE }
            click(R.id.menuButton)
            waitFor(R.id.pdfViewFragment)
            // The notes are loaded once the viewer reports two pages; the progress bar must be
            // gone by then.
            settle { view<PDFView>(R.id.pdfView).pageCount == 2 }
            assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
        } finally {
            System.clearProperty("krona.portalUrl")
        }
    }

    @Test
    fun J010_missingNotesStopTheSpinner() {
        // The portal doesn't have the notes: its address answers 404.
        System.setProperty("krona.portalUrl", backend.url("/missing"))
        try {
            toSuspension()
            settle { view<View>(R.id.menuButton).visibility == View.VISIBLE }
            click(R.id.menuButton)
            waitFor(R.id.pdfViewFragment)
            // The spinner must stop even though nothing loads: the screen stays open with zero
            // pages.
            settle { view<View>(R.id.progressBar).visibility == View.GONE }
            assertScreen(R.id.pdfViewFragment)
            assertEquals(0, view<PDFView>(R.id.pdfView).pageCount)
        } finally {
            System.clearProperty("krona.portalUrl")
        }
    }

    /** The same customer, on another phone, cancels the planned suspension [pk]. */
    private fun cancelOnOtherPhone(pk: Int) {
        // A separate client signs in as the same customer, so the period changes on the server
        // behind the app's back.
        val http = OkHttpClient()
        val login = """{"username":"ivanov@mail.example","password":"Krona-2024"}""".toRequestBody("application/json".toMediaType())
        val key = http.newCall(Request.Builder().url(backend.baseUrl() + "auth/login/").post(login).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["key"].asString }
        // The response to the DELETE is closed without being read.
        http.newCall(Request.Builder().url(backend.baseUrl() + "objects/101/freeze/$pk/").header("Authorization", "Token $key").delete().build())
            .execute().close()
    }

    @Test
    fun errors_editOfSuspensionCancelledElsewhereSaysSo() {
        toSuspension()
        touch(swipeOpen(periodList(1, 1), 0).findViewById<View>(R.id.editFreezeButton))
        waitFor(R.id.stopInfoFragment)
        // The edit form was opened before the cancellation, so the period it holds no longer
        // exists when it is saved.
        cancelOnOtherPhone(302)
        click(R.id.endDayLayout)
        pickDate(today.plusDays(55))
        click(R.id.saveButton)
        // The back end no longer has it: the alert gives its answer.
        val message = waitForAlert().message()
        // Each assertion carries the message itself, so a failure shows what the alert said.
        assertTrue(message, message.contains("Не найдено."))
        assertFalse(message, message.contains("null"))
    }

    @Test
    fun errors_endBeforeStartIsRefused() {
        toSuspension()
        click(R.id.createStopButton)
        waitFor(R.id.stopInfoFragment)
        pickReason(0)
        click(R.id.startDayLayout)
        pickDate(today.plusDays(10))
        click(R.id.endDayLayout)
        pickDate(today.plusDays(5))
        click(R.id.saveButton)
        // The date check refuses to save, and the back end still holds only its two periods.
        assertEquals("Дата окончания раньше даты начала.", waitForAlert().message())
        assertEquals(2, periods().size)
    }
}
