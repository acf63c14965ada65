package com.cyrafen.krona.facility

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import repository.MainRepository

/** The facility screens' steps: the customer's first facility (rid 101) on the main screen, its settings, rows and dialogs. */
abstract class FacilityFlow : AuthFlow() {

    /** Signed in, on the main screen with the facility "Квартира" (rid 101) chosen. */
    fun toMain() {
        signInToMain()
        runBlocking { GlobalContext.get().get<MainRepository>().getActualFacility(101) }
        settle { true }
    }

    /** The main screen's way to a facility screen. */
    fun fromMain(action: Int, destination: Int) {
        nav.navigate(action)
        waitFor(destination)
    }

    fun toSettings() {
        toMain()
        fromMain(R.id.action_mainFragment_to_settingsFragment, R.id.settingsFragment)
    }

    /** The facility's record in the back end's stand-in as the calls left it. */
    fun facility(): JsonObject = backend.state.section("facility")!!.asJsonObject["101"].asJsonObject

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenTexts(): List<String> = texts(screen)

    /** The row at [position] of a list on the screen (or inside [root]), scrolled to and laid out. */
    fun row(listId: Int, position: Int, root: View = screen): View {
        settle {
            val list = root.findViewById<RecyclerView>(listId)
            list?.scrollToPosition(position)
            list?.findViewHolderForAdapterPosition(position) != null
        }
        return root.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rowCount(listId: Int, root: View = screen): Int = root.findViewById<RecyclerView>(listId).adapter?.itemCount ?: 0

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** A view of the last shown dialog that has one with this id. */
    fun <V : View> dialogView(id: Int): V {
        settle { shownDialogs().any { it.findViewById<View>(id) != null } }
        return shownDialogs().last { it.findViewById<View>(id) != null }.findViewById(id)
    }

    fun clickInDialog(id: Int) {
        dialogView<View>(id).performClick()
        settle { true }
    }
}
