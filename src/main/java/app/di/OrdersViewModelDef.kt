package app.di

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import order.OrderViewModel
import repository.CardRepository
import repository.SupportRepository

/**
 * Definition of the [OrderViewModel] bean.
 */
object OrdersViewModelDef : Lambda<OrderViewModel>(2), Function2<Scope, fi.a_2, OrderViewModel> {
    /**
     * Arguments follow the constructor order, CardRepository then SupportRepository; resolution
     * throws if either is missing.
     */
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): OrderViewModel {
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        val homeRepository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return OrderViewModel(repository, homeRepository)
    }

}
