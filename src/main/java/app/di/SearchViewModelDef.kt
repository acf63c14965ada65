package app.di

import discountinfo.DiscountInfoViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository

/**
 * Definition of the [DiscountInfoViewModel] bean.
 */
object SearchViewModelDef : Lambda<DiscountInfoViewModel>(2), Function2<Scope, fi.a_2, DiscountInfoViewModel> {
    /**
     * Builds a new DiscountInfoViewModel per call; get throws if CardRepository has no loaded
     * definition.
     */
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): DiscountInfoViewModel {
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        return DiscountInfoViewModel(repository)
    }

}
