package com.cyrafen.krona.facility

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.flow.texts
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The facility screens' steps: the customer's first facility (rid 101) on the main screen, its settings, rows and dialogs.
 *  On the start's phone (AppStart): the settings' rows and the person form fit its screen, not the default 320 x 470. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class FacilityFlow : AuthFlow() {

    /** Signed in, on the main screen with the facility "Квартира" (rid 101) and its widgets. */
    fun toMain() {
        signInToMain()
        settle { text(R.id.facilityTitleView) == "Квартира" && rowCount(R.id.controlsRecyclerView) > 0 }
    }

    /** Taps the main screen's widget titled [title]. */
    fun openWidget(title: Int, destination: Int) {
        val name = activity.getString(title)
        val position = (0 until rowCount(R.id.controlsRecyclerView)).first { texts(row(R.id.controlsRecyclerView, it)).contains(name) }
        touch(row(R.id.controlsRecyclerView, position))
        waitFor(destination)
    }

    val fragment: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun toSettings() {
        toMain()
        click(R.id.settingsButton)
        waitFor(R.id.settingsFragment)
    }

    /** The facility's record in the back end's stand-in as the calls left it. */
    fun facility(): JsonObject = backend.state.section("facility")!!.asJsonObject["101"].asJsonObject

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

    /** Waits as settle does while the app's timers run (a countdown, queue polls, a page's slide): the main looper's
     *  clock moves on 100 ms a step. */
    fun settleTimers(timeoutMs: Long = 10_000, done: () -> Boolean) =
        settle(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Once the app's answer is in, the screen is left free to go on: no dialog (the progress dialog either) over it. */
    fun assertNoDialog() = settleTimers { shownDialogs().isEmpty() }

    /** A view of the last shown dialog that has one with this id. */
    fun <V : View> dialogView(id: Int): V {
        settle { shownDialogs().any { it.findViewById<View>(id) != null } }
        return shownDialogs().last { it.findViewById<View>(id) != null }.findViewById(id)
    }

    fun clickInDialog(id: Int) {
        touch(dialogView<View>(id))
    }
}
