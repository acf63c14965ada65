/*
 * Opens the tapped story by passing its position and the row's container to
 * MainFragment.openStory, with null as the third argument.
 */
package app.ui.main

import app.viewbinding.ItemStoryBinding
import com.cyrafen.krona.domain.model.Story
import com.cyrafen.krona.ui.fragments.main.MainFragment

class StoryClickHandler(
    private val fragment: MainFragment
) : Function3<Story, Int, ItemStoryBinding, Unit> {
    override fun invoke(
        item: Story,
        position: Int,
        binding: ItemStoryBinding
    ) {
        val container = binding.root.container
        fragment.openStory(position, container, null)
    }
}
