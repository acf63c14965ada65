package app.di

import auth.AuthViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.AuthRepository

/**
 * Definition of the [AuthViewModel] bean.
 */
object SupportViewModelDef : Lambda<AuthViewModel>(2), Function2<Scope, fi.a_2, AuthViewModel> {
    /**
     * Builds a new AuthViewModel per call around the AuthRepository resolved from the scope.
     */
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): AuthViewModel {
        val repository: AuthRepository = viewModelFactory.get(AuthRepository::class)
        return AuthViewModel(repository)
    }

}
