package app.click

import repository.StoriesRepository
import ui.base.BaseViewModel

class StoryDetailViewModel(private val storiesRepository: StoriesRepository) : BaseViewModel(storiesRepository) {

    fun updateStoryViewDate(storyId: Int) {
        // The caller gets nothing back; the update runs in the view model's scope.
        launch { storiesRepository.updateViewDate(storyId) }
    }
}
