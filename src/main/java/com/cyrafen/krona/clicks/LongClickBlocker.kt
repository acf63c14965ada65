package com.cyrafen.krona.clicks

import android.view.View

/**
 * Consumes a long press, so the bottom navigation shows no tooltip for its items.
 */
object LongClickBlocker : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
