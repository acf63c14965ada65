/*
 * Yields the given view first, then whatever childViews gives for ViewGroups.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.childViews)
    }
}
