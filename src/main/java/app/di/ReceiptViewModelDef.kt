/*
 * Koin definition that builds a SecurityInterfaceViewModel from the DataStore found in the scope,
 * rather than from a repository type.
 */
package app.di

import app.cache.DataStore
import app.security.SecurityInterfaceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Definition of the [SecurityInterfaceViewModel] bean.
 */
object ReceiptViewModelDef : Lambda<SecurityInterfaceViewModel>(2), Function2<Scope, ParametersHolder, SecurityInterfaceViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SecurityInterfaceViewModel {
        // repository here is the DataStore; a missing definition for it makes Koin throw.
        val repository: DataStore = viewModelFactory.get(DataStore::class)
        return SecurityInterfaceViewModel(repository)
    }

}
