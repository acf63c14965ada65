/*
 * Koin definition that resolves a CardRepository, then a SupportRepository, and builds a new
 * OrderViewModel from them in that order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import order.OrderViewModel
import repository.CardRepository
import repository.SupportRepository

/**
 * Definition of the [OrderViewModel] bean.
 */
object OrdersViewModelDef : Lambda<OrderViewModel>(2), Function2<Scope, ParametersHolder, OrderViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): OrderViewModel {
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        // homeRepository holds the SupportRepository. Koin throws if that type has no definition,
        // even after the CardRepository lookup has succeeded.
        val homeRepository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return OrderViewModel(repository, homeRepository)
    }

}
