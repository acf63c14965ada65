/*
 * Exposes the repository's card list and help info LiveData directly, and starts one card refresh
 * in a view-model coroutine as soon as the view model is created.
 */
package bankcard

import androidx.lifecycle.LiveData
import ui.base.BaseViewModel
import com.cyrafen.krona.domain.model.Card
import com.cyrafen.krona.domain.model.HelpInfo
import repository.CardRepository

class BankCardViewModel(val repository: CardRepository) : BaseViewModel(repository) {

    val cards: LiveData<List<Card>> = repository.cards
    val helpInfo: LiveData<HelpInfo> = repository.helpInfo

    init {
        launch { repository.refreshCards() }
    }
}
