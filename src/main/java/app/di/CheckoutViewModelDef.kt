/*
 * Koin definition that builds an EquipmentViewModel from the scope's CardRepository and
 * SupportRepository, passed in that order, fresh on each call.
 */
package app.di

import equipment.EquipmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository
import repository.SupportRepository

/**
 * Definition of the [EquipmentViewModel] bean.
 */
object CheckoutViewModelDef : Lambda<EquipmentViewModel>(2), Function2<Scope, ParametersHolder, EquipmentViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): EquipmentViewModel {
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        // title is the SupportRepository instance, given as the second constructor argument.
        val title: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return EquipmentViewModel(repository, title)
    }

}
