package com.cyrafen.krona.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's jobs (J032-J043) and the shell's (J004, J005, J008), from the app's start against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AuthFlow() {

    /** The main screen shows the customer's first facility with its widgets. */
    private fun mainShown() {
        signInToMain()
        settle { text(R.id.facilityTitleView) == "Квартира" && view<RecyclerView>(R.id.controlsRecyclerView).childCount > 0 }
    }

    private fun controlTitles(): List<String> = view<RecyclerView>(R.id.controlsRecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemTitleView).text.toString() }
    }

    @Test
    fun J032_facilityDashboard() {
        mainShown()
        assertEquals(activity.getString(R.string.main_partly_on_guard), text(R.id.guardStatusView))
        println("controls: " + controlTitles())
    }
}
