/*
 * Koin definition that resolves a SupportRepository, then a MainRepository, and builds a
 * SupportMessageViewModel with them in that order.
 */
package app.di

import app.supportmessage.SupportMessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.MainRepository
import repository.SupportRepository

/**
 * Definition of the [SupportMessageViewModel] bean.
 */
object ListViewModelDef : Lambda<SupportMessageViewModel>(2), Function2<Scope, ParametersHolder, SupportMessageViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SupportMessageViewModel {
        val repository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        // headerRepository is the MainRepository. ChatViewModelDef resolves the same two types but
        // passes MainRepository first.
        val headerRepository: MainRepository = viewModelFactory.get(MainRepository::class)
        return SupportMessageViewModel(repository, headerRepository)
    }

}
