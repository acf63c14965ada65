/*
 * Koin definition that builds a new AddContractViewModel around the AddContractRepository resolved
 * from the calling scope.
 */
package app.di

import contract.AddContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.AddContractRepository

/**
 * Definition of the [AddContractViewModel] bean.
 */
object PromoViewModelDef : Lambda<AddContractViewModel>(2), Function2<Scope, ParametersHolder, AddContractViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): AddContractViewModel {
        // Koin throws if no AddContractRepository definition is loaded, so no view model is
        // created.
        val repository: AddContractRepository = viewModelFactory.get(AddContractRepository::class)
        return AddContractViewModel(repository)
    }

}
