/*
 * Koin definition that pulls the SupportRepository from the resolving scope and passes it to a
 * fresh SupportViewModel each time it runs.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.SupportRepository
import support.SupportViewModel

/**
 * Definition of the [SupportViewModel] bean.
 */
object BasketViewModelDef : Lambda<SupportViewModel>(2), Function2<Scope, ParametersHolder, SupportViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SupportViewModel {
        // Koin throws if SupportRepository has no loaded definition.
        val repository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return SupportViewModel(repository)
    }

}
