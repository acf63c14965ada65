/*
 * Koin definition that builds a ConnectFacilityViewModel from the scope's CardRepository and
 * SupportRepository, resolved and passed in that order, with one new instance per call.
 */
package app.di

import app.connect.ConnectFacilityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository
import repository.SupportRepository

/**
 * Definition of the [ConnectFacilityViewModel] bean.
 */
object MenuViewModelDef : Lambda<ConnectFacilityViewModel>(2), Function2<Scope, ParametersHolder, ConnectFacilityViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): ConnectFacilityViewModel {
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        // menuRepository is the SupportRepository; if it has no definition, Koin throws and
        // nothing is built.
        val menuRepository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return ConnectFacilityViewModel(repository, menuRepository)
    }

}
