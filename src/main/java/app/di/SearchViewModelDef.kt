/*
 * Koin definition that resolves the CardRepository and builds a new DiscountInfoViewModel with it
 * on every call.
 */
package app.di

import jb.DiscountInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository

/**
 * Definition of the [DiscountInfoViewModel] bean.
 */
object SearchViewModelDef : Lambda<DiscountInfoViewModel>(2), Function2<Scope, ParametersHolder, DiscountInfoViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): DiscountInfoViewModel {
        // This is the same lookup FeedViewModelDef does for DiscountViewModel; Koin throws if the
        // type is undefined.
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        return DiscountInfoViewModel(repository)
    }

}
