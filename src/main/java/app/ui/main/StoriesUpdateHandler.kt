/*
 * Applies a new story list to the main screen. It submits the list to the stories adapter and
 * swaps the placeholder adapter for the real one. It hides the row when the list is empty and
 * animates the change. If the story screen isn't showing and stories weren't opened, it schedules
 * StoryRevealRunnable after 2000 ms.
 */
package app.ui.main

import android.view.View
import androidx.transition.TransitionManager
import com.cyrafen.krona.domain.model.Story
import com.cyrafen.krona.ui.activity.stories.StoryActivity
import com.cyrafen.krona.ui.fragments.main.MainFragment

class StoriesUpdateHandler(val fragment: MainFragment) : (List<Story>) -> Unit {
    override fun invoke(event: List<Story>) {
        fragment.viewBinding.run {
            val list = event
            val diffAdapter = fragment.getStoriesAdapter()
            diffAdapter.submitList(list)

            // Swap the placeholder adapter for the real one once data has arrived
            val storiesHolder = fragment.storiesHolder
            if (storiesHolder != null && storiesHolder.recyclerView.adapter == storiesHolder.placeholder) {
                fragment.storiesHolder?.run { recyclerView.adapter = adapter }
            }

            // isVisible is true for an empty list, which sets the row to GONE.
            val isVisible = event.isEmpty()
            storiesRecyclerView.visibility = if (isVisible) View.GONE else View.VISIBLE
            TransitionManager.beginDelayedTransition(storiesRecyclerView)

            val isShownStories = StoryActivity.isShown
            if (!isShownStories && !fragment.viewModel.storiesOpened) {
                // The reveal reads the view model's current stories rather than event. A null
                // list, or one where every story is viewed, schedules nothing.
                fragment.viewModel.stories.value
                    ?.filterNot { it.isViewed }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { notViewed ->
                        val recyclerView = fragment.viewBinding.storiesRecyclerView
                        recyclerView.postDelayed(
                            StoryRevealRunnable(recyclerView, fragment, notViewed),
                            2000L
                        )
                    }
            }
        }
    }

}
