/*
 * Default pause callback for createPauseListener; it ignores the animator and does nothing.
 */
package app.animation

import android.animation.Animator
import kotlin.jvm.internal.Lambda

object PauseListenerPauseHandler : Lambda<Unit>(1), Function1<Animator, Unit> {
    override fun invoke(p1: Animator) = Unit
}
