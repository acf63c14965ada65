/*
 * Polls the status of queueId every three seconds until a terminal status arrives, the five-minute
 * deadline passes, or a request yields no status. Each response becomes a ResumeFrozenStatus, and
 * its statusType ordinal is mapped to a HelpContent result. Errors are reported through uiState
 * the same way as the persons-access fetch. Any ending without a terminal status returns
 * HelpContent.ERROR.
 */
package app.repository

import com.google.gson.JsonSyntaxException

import com.google.gson.Gson

import api.dto.StatusDto2
import com.cyrafen.krona.domain.model.ResumeFrozenStatus
import kotlinx.coroutines.delay
import app.mapper.toStatusDto
import status.HelpContent
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

internal suspend fun MainRepositoryImpl.getQueueInfoBody (queueId:Int): HelpContent {

    // poll for at most five minutes
    val timeEnd = System.currentTimeMillis() + 300000
    // Null means no terminal status yet, and the loop runs only while it stays null.
    var button =  null as HelpContent?

    while (System.currentTimeMillis()<= timeEnd && button == null) {
        // The wait comes before each request, so the first call happens after 3 s. Because the
        // deadline is checked before the wait, a check at 299 s still allows a request at about
        // 302 s.
        delay(3000)

        // Reset every pass so a failed request cannot reuse the previous status.
        var statusDto: ResumeFrozenStatus? = null

        try {
            val response = api.getQueueInfo(queueId)

            if (response.isSuccessful) {
                //success
                if (response.body() != null) {

                    statusDto = response.body()?.toStatusDto()
                } else {
                    // statusDto stays null on this path, so polling stops after posting the "null"
                    // text.
                    uiState.postValue(UiState.UiStateLoaded(response.body().toString()))
                }

            } else {

                val code = response.code()
                if (code == 401) {
                    //authentication error
                    val text = response.errorBody()?.string().toString()
                    // A missing errorBody turns into "null", so only an empty body skips this.
                    if (text.isNotEmpty()) {
                        uiState.postValue(UiState.UiStateLoading(text))
                        delay(500)
                        uiState.postValue(null)
                    }
                } else {
                    //others error
                    val errorBody = response.errorBody()?.string().toString()
                    uiState.postValue(UiState.UiStateError(code, errorBody))

                    try {
                        Gson().fromJson(errorBody, StatusDto2::class.java)
                    } catch (e: JsonSyntaxException) {}

                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }

        // No retry on failure: any error or null body ends polling, and the result becomes ERROR.
        if (statusDto == null) {
            break
        }

        // the first status type means an error, the fifth one success; others keep polling
        button =
            when (statusDto.statusType.ordinal) {
                0 -> HelpContent.ERROR
                4 -> HelpContent.SUCCESSFULLY

                else -> null
            }

    }
    // Both the deadline and the break land here with null and return ERROR.
    return button?: HelpContent.ERROR
}
