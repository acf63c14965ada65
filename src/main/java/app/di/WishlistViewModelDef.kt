/*
 * Koin definition that builds a new SettingsViewModel from the MainRepository resolved in the
 * calling scope.
 */
package app.di

import app.ui.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.MainRepository

/**
 * Definition of the [SettingsViewModel] bean.
 */
object WishlistViewModelDef : Lambda<SettingsViewModel>(2), Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SettingsViewModel {
        // MainRepository is also what ChatViewModelDef, DetailViewModelDef and ListViewModelDef
        // resolve.
        val repository: MainRepository = viewModelFactory.get(MainRepository::class)
        return SettingsViewModel(repository)
    }

}
