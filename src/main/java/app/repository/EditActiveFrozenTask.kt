package app.repository

import android.support.v4.media.b_2
import androidx.appcompat.widget.s0_2
import api.dto.SingleResultDto
import kotlinx.coroutines.delay
import m8.i_2
import m8.x_2
import ui.base.UiState
import util.DateFormatter
import java.io.IOException
import java.net.SocketTimeoutException

class EditActiveFrozenTask(
    private val repository: MainRepositoryImpl,
    private val accountId: String,
    private val token: String
) {
    /**
     * Returns the result only on success with a body; every other outcome returns null after
     * updating host.uiState.
     */
    suspend fun execute(): String? {
        val host: BaseRepository = repository
        return try {
            val facilityId = repository.defaultFacilityId(accountId)
            // The token is reformatted before sending, while DeleteActiveFreezeTask passes its
            // token unchanged to the same disableFrozen call.
            val _token = DateFormatter.format(token, 11, 7)
            val response = repository.api.disableFrozen(facilityId, _token)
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
                // A 401 skips the error state.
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
                    // The error text is never null here, since a missing body becomes "null", so
                    // only an empty body is ignored.
                    if (error.isEmpty()) null
                    else {
                        host.uiState.k(UiState.UiStateLoading(error))
                        delay(500)
                        host.uiState.k(null)
                        null
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This handler must stay ahead of the IOException one, because SocketTimeoutException
            // is its subclass.
            s0_2.i(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), host.uiState)
            null
        }

    }
}
