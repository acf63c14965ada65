package com.cyrafen.krona.auth

import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J002: the main shell's bottom tabs, once signed in. */
@RunWith(RobolectricTestRunner::class)
class TabsTest : AuthFlow() {

    @Test
    fun J002_eachTabOpensItsScreenAsTheNewRoot() {
        signInToMain()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (tab in listOf(R.id.paymentFragment, R.id.chatFragment, R.id.supportFragment, R.id.moreFragment, R.id.mainFragment)) {
            tabs.selectedItemId = tab
            waitFor(tab)
            // The tab is the graph's new root: there is nothing to go back to.
            assertNull(nav.previousBackStackEntry)
        }
    }
}
