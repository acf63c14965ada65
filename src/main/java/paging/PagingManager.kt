package paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads pages through the loader on the given scope and posts each result to data, where pages
 * accumulate.
 */
class PagingManager<T>(
    private val scope: CoroutineScope,
    private val loader: suspend (Int) -> PageState<T>
) {

    private val liveData: PagingLiveData<T> = PagingLiveData()
    val data: PagingLiveData<T> = liveData

    private var page = 1

    /**
     * Construction immediately starts loading page 1.
     */
    init {
        retryData()
    }

    // Loads the next page.
    fun getData() {
        scope.launch {
            // The counter is bumped before loading, so from page 1 this requests page 2.
            liveData.value = loader(++page)
        }
    }

    // Loads the current page again.
    fun retryData() {
        scope.launch {
            liveData.value = loader(page)
        }
    }
}
