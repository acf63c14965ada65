/*
 * Cancels a view's running animation once it leaves the window, and removes itself so it acts only
 * once.
 */
package util

import android.view.View

internal class ViewDetachListener(private val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(detached: View) {
        view.removeOnAttachStateChangeListener(this)
        detached.animate().cancel()
    }
}
