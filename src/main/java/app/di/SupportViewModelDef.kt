/*
 * Koin definition that builds a new AuthViewModel from the AuthRepository it resolves from the
 * calling scope.
 */
package app.di

import auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.AuthRepository

/**
 * Definition of the [AuthViewModel] bean.
 */
object SupportViewModelDef : Lambda<AuthViewModel>(2), Function2<Scope, ParametersHolder, AuthViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): AuthViewModel {
        // Koin throws here if AuthRepository has no loaded definition.
        val repository: AuthRepository = viewModelFactory.get(AuthRepository::class)
        return AuthViewModel(repository)
    }

}
