package app.repository

import android.support.v4.media.b_2
import androidx.appcompat.widget.s0_2
import api.dto.DetailsDto
import com.cyrafen.krona.domain.model.NegativeBalance
import kotlinx.coroutines.delay
import m8.i_2
import m8.x_2
import mapper.provideBalance
import ui.base.UiState
import util.parseNumber
import java.io.IOException
import java.net.SocketTimeoutException

class GetNegativeBalanceTask(
    private val repository: MainRepositoryImpl
) {
    /**
     * Uses the same endpoint as GetBalanceFacilityTask but returns only one negative entry, or
     * null.
     */
    suspend fun execute(): NegativeBalance? {
        val host: BaseRepository = repository
        return try {
            val response = repository.api.getFinBalance()
            if (response.a()) {
                val body = response.b
                if (body != null) {
                    // Keeps entries whose key is in mmArg and whose value parses below 0.0, and
                    // returns the first one in iteration order. A null mmArg matches nothing.
                    // Example: detailed {"a" to "5", "b" to "-3"} with mmArg holding "b" gives
                    // NegativeBalance("b", "-3").
                    body.provideBalance().detailed.asSequence()
                        .filter { (k, v) ->
                            body.mmArg?.contains(k) ?: false && v.parseNumber() < 0.0
                        }.associate { (k, v) -> k to v }
                        .entries.firstOrNull()?.let { (key, value) ->
                            NegativeBalance(key, value)
                        }
                } else run {
                    val body1 = body.toString()
                    val responseCode = response.a.s
                    host.uiState.k(UiState.UiStateLoaded(body1))
                    null
                }
            } else {
                val code = response.a.s
                // A 401 posts no error state, only a brief loading notice.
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
            // Must come before the IOException handler, which would otherwise catch this subclass.
            s0_2.i(e.message.toString(), host.uiState)
            null
        } catch (e: IOException) {
            b_2.l(e.message.toString(), host.uiState)
            null
        }
    }
}
