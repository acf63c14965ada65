package com.cyrafen.krona.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.flow.assertTopWindow
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J008, the demo-mode gate, in a JVM of its own: the work that the other home tests leave running in the
 * background (polls, queue waits) can post their states over the one error state that brings the gate up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DemoGateTest : AuthFlow() {

    @Test
    fun J008_demoModeGate() {
        launch()
        click(R.id.demoButton)
        waitFor(R.id.demoProductsFragment)
        click(R.id.demoEnterButton)
        waitFor(R.id.mainFragment)
        settle { text(R.id.facilityTitleView) == "Демо-объект" }
        // The demo account can't arm: the back end's 400 brings up the demo dialog.
        click(R.id.zonesButton)
        settle { ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing } }
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last { it.isShowing }
        touch(sheet.findViewById<View>(R.id.expandArrow)!!)
        val zones = sheet.findViewById<RecyclerView>(R.id.zoneList)!!
        val row = { (0 until zones.childCount).map { zones.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.titleZoneView)?.text?.toString() == "1 Демо-зона" } }
        settle { row() != null }
        touch(row()!!.findViewById<View>(R.id.zoneLayout))
        val demo = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.closeDemo) != null } }
        settle { demo() != null }
        touch(demo()!!.findViewById<View>(R.id.closeDemo))
        waitFor(R.id.loginFragment)
        // Neither the demo dialog nor the zones sheet is left over the login screen.
        assertTopWindow(screen, "the login screen")
    }
}
