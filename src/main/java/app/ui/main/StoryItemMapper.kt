/*
 * Wraps a story row binding in a new StoryViewHolder on each call.
 */
package app.ui.main

import adapters.StoryViewHolder
import app.viewbinding.ItemStoryBinding

object StoryItemMapper : Function1<ItemStoryBinding, StoryViewHolder> {
    override fun invoke(it: ItemStoryBinding) = StoryViewHolder(it)
}
