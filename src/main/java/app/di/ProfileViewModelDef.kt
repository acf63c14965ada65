/*
 * Koin definition that resolves the CardRepository and gives it to a new PushViewModel each time
 * it is invoked.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository
import ui.push.PushViewModel

/**
 * Definition of the [PushViewModel] bean.
 */
object ProfileViewModelDef : Lambda<PushViewModel>(2), Function2<Scope, ParametersHolder, PushViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): PushViewModel {
        // Koin throws if CardRepository has no loaded definition.
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        return PushViewModel(repository)
    }

}
