/*
 * Exposes the repository's events and fetches them page by page, stopping once the repository
 * reports there are no more.
 */
package app.history.ui

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Event
import repository.MainRepository
import ui.base.BaseViewModel

class HistoryEventsViewModel(
  private val repository: MainRepository
) : BaseViewModel(repository) {


  val events: LiveData<List<Event>> = repository.events()


  private var page: Int = 1
  private var hasMore: Boolean = true

  fun loadEvent() {
    launch {
      if (!hasMore) return@launch
      // The loading indicator is shown only for pages after the first one
      if (page != 1) setLoading(true)
      // A null result keeps page and hasMore as they are, so the next call retries that page;
      // otherwise page moves on, for example from 1 to 2.
      repository
        .fetchEvents(page)
        ?.let { more ->
          hasMore = more
          page++
        }
      setLoading(false)
    }
  }
}
