/*
 * Koin definition that gives the scope's CardRepository to a new DiscountViewModel each time it is
 * invoked.
 */
package app.di

import discount.DiscountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository

/**
 * Definition of the [DiscountViewModel] bean.
 */
object FeedViewModelDef : Lambda<DiscountViewModel>(2), Function2<Scope, ParametersHolder, DiscountViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): DiscountViewModel {
        // This is the same CardRepository lookup as SearchViewModelDef, which builds
        // DiscountInfoViewModel.
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        return DiscountViewModel(repository)
    }

}
