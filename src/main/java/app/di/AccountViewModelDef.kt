/*
 * Koin definition that looks up the CardRepository in the scope it is called with and wraps it in
 * a new UserAgreementViewModel on each call.
 */
package app.di

import agreement.UserAgreementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CardRepository

/**
 * Definition of the [UserAgreementViewModel] bean.
 */
object AccountViewModelDef : Lambda<UserAgreementViewModel>(2), Function2<Scope, ParametersHolder, UserAgreementViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): UserAgreementViewModel {
        // Koin throws here if no CardRepository definition is loaded.
        val repository: CardRepository = viewModelFactory.get(CardRepository::class)
        return UserAgreementViewModel(repository)
    }

}
