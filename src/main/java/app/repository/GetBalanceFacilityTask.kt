package app.repository

import android.support.v4.media.b_2
import androidx.appcompat.widget.s0_2
import api.dto.DetailsDto
import com.cyrafen.krona.domain.model.Balance
import kotlinx.coroutines.delay
import m8.i_2
import m8.x_2
import mapper.provideBalance
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

class GetBalanceFacilityTask(
    private val repository: MainRepositoryImpl
) {
    /**
     * Returns null on every failure, and the cause is visible only through host.uiState.
     */
    suspend fun execute(): Balance? {
        val host: BaseRepository = repository
        return try {
            val response = repository.api.getFinBalance()
            if (response.a()) {
                val body = response.b
                if (body != null) {
                    // Only this path returns a value.
                    body.provideBalance()
                } else run {
                    val body1 = body.toString()
                    val responseCode = response.a.s
                    host.uiState.k(UiState.UiStateLoaded(body1))
                    null
                }
            } else {
                val code = response.a.s
                // A 401 posts no error state. A non-empty body is shown as loading for 500 ms and
                // then cleared.
                if (code != 401) {
                    val error = response.c?.string().toString()
                    host.uiState.k(
                        UiState.UiStateError(
                            response.a.s,
                            error
                        )
                    )
                    try {
                        i_2().b(error, DetailsDto::class.java)
                    } catch (ex: x_2) {
                        // error isn't json
                    }
                    null
                } else {
                    val error = response.c?.string().toString()
                    // A missing body yields "null", not an empty string, so it is still shown.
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
            // Placed before the IOException handler because SocketTimeoutException extends
            // IOException.
            s0_2.i(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), host.uiState)
            null
        }
    }
}
