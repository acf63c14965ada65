/*
 * Serves the discount screen: discounts mirrors the repository's LiveData, and loadDiscounts runs
 * the fetch in a coroutine.
 */
package discount

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Discount
import repository.CardRepository
import ui.base.BaseViewModel

class DiscountViewModel(private val cardRepository: CardRepository) : BaseViewModel(cardRepository) {

    val repository: CardRepository
        get() = cardRepository

    /**
     * Evaluated once at construction, so discounts always returns this same captured repository
     * LiveData instance.
     */
    private val _discounts = repository.discounts
    val discounts: LiveData<List<Discount>>
        get() = _discounts

    /** Fetches the list again; the result arrives through [discounts]. */
    fun loadDiscounts() {
        launch { DiscountInitListCoroutine(this@DiscountViewModel)() }
    }
}
