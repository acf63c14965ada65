package app.repository

import android.support.v4.media.b_2
import androidx.appcompat.widget.s0_2
import api.dto.SingleResultDto
import kotlinx.coroutines.delay
import m8.i_2
import m8.x_2
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Every failure path returns null and reports only through host.uiState, so the return value
 * cannot tell one failure from another.
 */
class DeleteActiveFreezeTask(
    private val repository: MainRepositoryImpl,
    private val accountId: String,
    private val token: String
) {
    suspend fun execute(): String? {
        val host: BaseRepository = repository
        return try {
            val facilityId = repository.defaultFacilityId(accountId)
            val response = repository.api.disableFrozen(facilityId, token)
            if (response.a()) {
                val body = response.b
                if (body != null) body.result else run {
                    val body1 = body.toString()
                    val responseCode = response.a.s
                    host.uiState.k(UiState.UiStateLoaded(body1))
                    null
                }
            } else {
                val code = response.a.s
                // A 401 takes its own path, and no error state is posted for it.
                if (code != 401) {
                    val error = response.c?.string().toString()
                    host.uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            error
                        )
                    )
                    try {
                        i_2().b(error, SingleResultDto::class.java)
                    } catch (ex: x_2) {
                        // error isn't json
                    }
                    null
                } else {
                    val error = response.c?.string().toString()
                    // A missing error body still gives the text "null", so only a truly empty body
                    // skips the notice.
                    if (error.isEmpty()) null
                    else {
                        host.uiState.k(UiState.UiStateLoading(error))
                        // The message is shown as loading for 500 ms, then the state is reset to
                        // null.
                        delay(500)
                        host.uiState.k(null)
                        null
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this handler must stay ahead of the
            // IOException one to be reached.
            s0_2.i(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), host.uiState)
            null
        }
    }
}
