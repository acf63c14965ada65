/*
 * Koin definition that builds a DocumentViewModel, imported here under the alias ProductViewModel,
 * from the scope's SupportRepository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import app.document.DocumentViewModel as ProductViewModel
import repository.SupportRepository

/**
 * Definition of the [ProductViewModel] bean.
 */
object ProductViewModelDef : Lambda<ProductViewModel>(2), Function2<Scope, ParametersHolder, ProductViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): ProductViewModel {
        val repository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        // Calls the DocumentViewModel constructor through that alias, creating a new instance on
        // every call.
        return ProductViewModel(repository)
    }

}
