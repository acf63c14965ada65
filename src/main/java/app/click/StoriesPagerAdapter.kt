/*
 * Creates one StoryDetailFragment for each entry in the mutable stories list, which callers fill.
 * The first page records its view date only when firstPageFull is true; every later page always
 * records it.
 */
package app.click

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrafen.krona.domain.model.Story

class StoriesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val firstPageFull: Boolean,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val stories = arrayListOf<Story>()

    override fun createFragment(position: Int): Fragment = stories[position].let {
        if (position == 0) {
            StoryDetailFragment(it, firstPageFull)
        } else {
            StoryDetailFragment(it, true)
        }
    }

    override fun getItemCount(): Int = stories.size
}
