/*
 * Koin definition that resolves a PaymentRepository and then a MainRepository from the scope, and
 * passes them in that order to a new ObjectChoiceViewModel.
 */
package app.di

import app.choice.ObjectChoiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.MainRepository
import repository.PaymentRepository

/**
 * Definition of the [ObjectChoiceViewModel] bean.
 */
object DetailViewModelDef : Lambda<ObjectChoiceViewModel>(2), Function2<Scope, ParametersHolder, ObjectChoiceViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): ObjectChoiceViewModel {
        val repository: PaymentRepository = viewModelFactory.get(PaymentRepository::class)
        // homeRepository is the MainRepository, and Koin throws if it has no loaded definition.
        val homeRepository: MainRepository = viewModelFactory.get(MainRepository::class)
        return ObjectChoiceViewModel(repository, homeRepository)
    }

}
