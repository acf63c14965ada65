package discount

class DiscountInitListCoroutine(private val viewModel: DiscountViewModel) {
    suspend operator fun invoke() {
        // Returns nothing; DiscountViewModel exposes discounts from repository.discounts
        // instead.
        viewModel.repository.getDiscounts()
    }
}
