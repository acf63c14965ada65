/*
 * Gives each view one lazily created coroutine scope, cached in a view tag and tied to the view's
 * attach state.
 */
package com.zentarix.sdk.ui.timeline

import android.annotation.SuppressLint
import android.view.View
import com.cyrafen.krona.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Gets a ViewCoroutineScope of the view.
 */
internal val View.viewScope: CoroutineScope
    @SuppressLint("NewApi")
    get() {
        var scope = getTag(R.string.view_coroutine_scope) as? CoroutineScope

        if (scope != null) return scope

        scope = ViewCoroutineScope()

        // A detached view gets an already cancelled scope that is never cached, so anything
        // launched on it does not run.
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(scope)
            setTag(R.string.view_coroutine_scope, scope)
        }
        else scope.cancel()

        return scope
    }
