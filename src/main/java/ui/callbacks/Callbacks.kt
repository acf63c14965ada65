package ui.callbacks

import com.cyrafen.krona.domain.model.Event

object Callbacks {

    /**
     * A callback that does nothing.
     */
    val noOp: (Event) -> Unit = NoOpCallback

    /**
     * A single shared instance, so every noOp reference is the same object.
     */
    private object NoOpCallback : (Event) -> Unit {
        override fun invoke(event: Event) { /** No operation. */ }
    }
}
