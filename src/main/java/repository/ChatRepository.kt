/*
 * Declares paged loading of chats and notifications: page calls return Unit, so loaded pages reach
 * screens only through the pages LiveData or the inherited state, and single items come back
 * nullable.
 */
package repository

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Chat
import com.cyrafen.krona.domain.model.CurrentMessage
import com.cyrafen.krona.domain.model.Pages

/**
 * Messages and notifications, page by page.
 */
interface ChatRepository : PreferenceRepository {
    val pages: LiveData<Pages>
    suspend fun init()
    suspend fun nextPageNotification(page: Int)
    suspend fun nextPageMessage(page: Int)
    suspend fun getNotification(id: Int): CurrentMessage?
    suspend fun getMessage(id: Int): CurrentMessage?
    fun getChat(): LiveData<Chat>
    fun clear()
}
