/*
 * Fetches the card bindings, turns each map entry into a Card whose id is the entry's key, and
 * posts the list to _cards only after the try block finishes. Failures go to uiState. A 401 shows
 * the error text as a loading state and clears it 500 ms later. Other codes post an error with the
 * status code. Timeouts and I/O failures use the shared post helpers. On any failure, cards stays
 * null and _cards keeps its old value.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.domain.model.Card
import api.dto.CardDto
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import app.mapper.toCard
import ui.base.UiState.UiStateError
import ui.base.UiState.UiStateLoaded
import ui.base.UiState.UiStateLoading

internal suspend fun MoreRepositoryImpl.getCards() {
    var cards: MutableList<Card>? = null
    try {
        api.getBindings().run {
            if (isSuccessful) { //Status codes from 200 to 300.
                body()?.let {
                    // Each entry is split into key and DTO, so {"a1": dto} becomes a Card with id
                    // "a1".
                    cards = it.map { (id: String, card: CardDto) ->
                        card.toCard().apply { this.id = id }
                    }.toMutableList()
                } ?: kotlin.run {
                    // body() is null in this branch, so the posted text is the string "null".
                    uiState.postValue(UiStateLoaded(body().toString()))
                }
            } else {
                when (raw().code) {
                    // A missing error body becomes the text "null" and is still posted. Only an
                    // empty body skips the post.
                    401 -> errorBody()?.string().toString().apply {
                        length.takeIf { it > 0 }?.run {
                            uiState.postValue(UiStateLoading(this@apply))
                            delay(500)
                            uiState.postValue(null)
                        }
                    }

                    else -> errorBody()?.string().toString().run {
                        uiState.postValue(UiStateError(raw().code, this))
                        try {
                            Gson().fromJson(this, Map::class.java)
                        } catch (e: JsonSyntaxException) {
                            // Error body is not valid JSON
                        }
                    }
                }
            }
        }
    } catch (e: SocketTimeoutException) {
        // SocketTimeoutException is an IOException, so it must be caught first to reach the
        // timeout path.
        postTimeoutError(e.message.toString(), uiState)
    } catch (e: IOException) {
        postNetworkError(e.message.toString(), uiState)
    }
    // This is skipped when an error or a null body left cards unset.
    cards?.let { _cards.postValue(it) }
}
