/*
 * Deletes a tapped card by its id through the fragment's view model. The loading flag is raised
 * before the repository call and cleared after it, all inside one view-model coroutine.
 */
package bankcard

import com.cyrafen.krona.domain.model.Card
import com.cyrafen.krona.ui.fragments.more.profile.card.BankCardFragment
import app.viewbinding.ItemCardBinding

/**
 * Handler for delete card
 */
class DeleteCardHandler(private val fragment: BankCardFragment) : (Card, Int, ItemCardBinding) -> Unit {

    override fun invoke(card: Card, position: Int, binding: ItemCardBinding) {
        with(fragment.viewModel) {
            val cardId = card.id
            launch {
                setLoading(true)
                repository.deleteCard(cardId)
                setLoading(false)
            }
        }
    }
}
