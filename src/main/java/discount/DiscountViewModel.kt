package discount

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Discount
import repository.CardRepository
import ui.base.BaseViewModel

class DiscountViewModel(private val cardRepository: CardRepository) : BaseViewModel(cardRepository) {

    override val repository: CardRepository
        get() = cardRepository

    /**
     * Obtained once at construction; discounts always returns this same LiveData instance.
     */
    private val _discounts = repository.getDiscounts()
    val discounts: LiveData<List<Discount>>
        get() = _discounts
}
