package com.cyrafen.krona.clicks

import android.view.MenuItem
import com.cyrafen.krona.ui.activity.ScreenView
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation: each menu item's id is its tab's destination, opened as the new root of the graph.
 */
class ItemSelectedListener(private val screen: ScreenView) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        screen.openPage(item.itemId)
        return true
    }
}
