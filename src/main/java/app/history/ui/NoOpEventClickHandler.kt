/*
 * Click handler for event items that ignores the event, its index and its binding.
 */
package app.history.ui

import app.viewbinding.EventBinding
import com.cyrafen.krona.domain.model.Event

object NoOpEventClickHandler : (Event, Int, EventBinding) -> Unit {

  override fun invoke(
    event: Event,
    index: Int,
    binding: EventBinding
  ) = Unit
}
