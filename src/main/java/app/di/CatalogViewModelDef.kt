/*
 * Koin definition that hands the scope's SupportRepository to a new SupportFaqViewModel on each
 * call.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.SupportRepository
import supportfaq.SupportFaqViewModel

/**
 * Definition of the [SupportFaqViewModel] bean.
 */
object CatalogViewModelDef : Lambda<SupportFaqViewModel>(2), Function2<Scope, ParametersHolder, SupportFaqViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SupportFaqViewModel {
        // Resolved by type, so it is the same definition that BasketViewModelDef and
        // ProductViewModelDef use.
        val repository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return SupportFaqViewModel(repository)
    }

}
