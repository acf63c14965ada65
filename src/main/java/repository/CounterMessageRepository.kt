package repository

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.ChatsCounters

/**
 * The unread and total counts shown on the chat tab.
 */
interface CounterMessageRepository : PreferenceRepository {
    fun chatsCounters(): LiveData<ChatsCounters>
    suspend fun refreshCounters()
}
