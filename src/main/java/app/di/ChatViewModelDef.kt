/*
 * Koin definition that resolves a MainRepository and then a SupportRepository from the scope, and
 * builds an InfoOfMessageViewModel from both in that argument order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.MainRepository
import repository.SupportRepository
import ui.dialogs.infoOfMessage.InfoOfMessageViewModel

/**
 * Definition of the [InfoOfMessageViewModel] bean.
 */
object ChatViewModelDef : Lambda<InfoOfMessageViewModel>(2), Function2<Scope, ParametersHolder, InfoOfMessageViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): InfoOfMessageViewModel {
        val repository: MainRepository = viewModelFactory.get(MainRepository::class)
        // Resolved after MainRepository, so if that lookup throws, this one is never reached and
        // no view model is built.
        val chatRepository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return InfoOfMessageViewModel(repository, chatRepository)
    }

}
