/*
 * Declares story loading with a loading flag that callers can set, and stories exposed as
 * LiveData.
 */
package repository

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Story

/**
 * The stories on the main screen.
 */
interface StoriesRepository : PreferenceRepository {
    var loading: Boolean
    val storiesLiveData: LiveData<List<Story>>
    suspend fun updateViewDate(id: Int)
    suspend fun getStories()
}
