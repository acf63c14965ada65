package app.click

import repository.StoriesRepository
import ui.base.BaseViewModel

class StoryDetailViewModel(private val storiesRepository: StoriesRepository) : BaseViewModel(storiesRepository) {

    fun updateStoryViewDate(storyId: Int) {
        // The caller gets nothing back; the update runs inside safeLaunch.
        safeLaunch { storiesRepository.updateViewDate(storyId) }
    }
}
