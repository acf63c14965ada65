/*
 * Function object that wraps an event binding in a new EventViewHolder on each call.
 */
package app.history.ui

import adapters.EventViewHolder
import app.viewbinding.EventBinding

object EventViewHolderCreator : (EventBinding) -> EventViewHolder {

    override fun invoke(binding: EventBinding): EventViewHolder = EventViewHolder(
        binding = binding
    )
}
