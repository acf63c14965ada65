/*
 * Fetches stories from the back end, maps each to a Story, orders them and publishes the list on
 * storiesLiveData, while reporting call failures through the uiState inherited from
 * BaseRepository. updateViewDate sends one view-date update and only reports states. Both follow
 * the same branches: a 2xx without a body posts Loaded, a 401 with text posts Loading and then
 * null, any other failing code posts Error, and timeouts or I/O errors go to postTimeoutError or
 * postNetworkError.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.DataStore
import repository.StoriesRepository
import app.network.SpamApi
import app.mapper.toStory
import com.google.gson.JsonParseException
import com.google.gson.Gson as JsonParser
import com.cyrafen.krona.domain.model.Story
import kotlinx.coroutines.delay
import java.io.IOException
import java.net.SocketTimeoutException
import ui.base.UiState

class StoriesRepositoryImpl(dataStore: DataStore,
        private val api: SpamApi
) : BaseRepository(dataStore), StoriesRepository {

    private val stories = MutableLiveData<List<Story>>()

    override var loading: Boolean = false
    override val storiesLiveData: LiveData<List<Story>>
            get() = stories

    /**
     * Orders by isViewed alone: false sorts before true, so unviewed stories come first, and
     * sortedWith is stable, so equal entries keep their API order; for example, [viewed A,
     * unviewed B] becomes [B, A].
     */
    class StoryDateComparator : Comparator<Story> {
        override fun compare(a: Story, b: Story): Int = compareValues(a.isViewed, b.isViewed)
    }

    override suspend fun updateViewDate(id: Int) {
        try {
            val r = api.updateStoryViewDate(id)
            if (r.isSuccessful) {
                if (r.body() == null) {
                    uiState.postValue(UiState.Loaded(r.body().toString()))
                }
            } else {
                val response = r.errorBody()?.string().toString()
                // A 401 is handled apart: only a non-empty error body is shown, as Loading, then
                // cleared after 500 ms by posting null; an empty one posts nothing.
                if (r.code() != 401) {
                    uiState.postValue(UiState.Error(r.code(), response))
                    try {
                        val json = JsonParser()
                        json.fromJson(response, Unit::class.java)
                    } catch (e: JsonParseException) {
                        // ignore
                    }
                } else {
                    if(response.isNotEmpty()) {
                        uiState.postValue(UiState.Loading(response))
                        delay(500)
                        uiState.postValue(null)
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
    }

    override suspend fun getStories() {
            // Stays null unless the call succeeds with a body.
            var update: List<Story>? = null
            try {
                val r = api.getStories()
                if (r.isSuccessful) {
                    val body = r.body()
                    if (body != null) {
                        update = body.map { it.toStory() }.sortedWith(StoryDateComparator())
                    } else {
                        uiState.postValue(UiState.Loaded(el = body.toString()))
                    }
                } else {
                    val response = r.errorBody()?.string().toString()
                    if(r.code() != 401) {
                        uiState.postValue(UiState.Error( code = r.code(), el = response))
                        try {
                            val json = JsonParser()
                            json.fromJson(response, List::class.java)
                        } catch (e: JsonParseException) {
                            // ignore
                        }
                    } else if(response.isNotEmpty()) {
                                uiState.postValue(UiState.Loading(el = response))
                                delay(500)
                                uiState.postValue(null)
                    }
                }
             } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
            } catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
            }
            // Runs after each branch and each caught exception, so a failed call replaces any
            // earlier stories with an empty list.
            stories.value = update ?: emptyList()
    }
}
