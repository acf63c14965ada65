/*
 * Holds a view-bound coroutine scope that cancels its work and removes itself from the view when
 * the view detaches.
 */
package com.zentarix.sdk.ui.timeline

import android.view.View
import com.cyrafen.krona.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Storage for view coroutine scope.
 */
internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    /**
     * Because the job has no parent, cancelling one view's scope leaves other scopes alone, and
     * its coroutines run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Job(parent = null) + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) {}

    /**
     * Clearing the tag makes the next viewScope call build a fresh scope rather than reuse this
     * cancelled one.
     */
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.setTag(R.string.view_coroutine_scope, null)
        view.removeOnAttachStateChangeListener(this)
    }
}
