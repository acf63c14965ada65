/*
 * Koin definition that builds an AddContractRepositoryImpl, resolving the AgreementApi before the
 * DataStore to match its constructor order; supplied parameters are never read.
 */
package app.di

import app.cache.DataStore
import app.network.AgreementApi
import app.repository.AddContractRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentSessionDefinition : Lambda<AddContractRepositoryImpl>(2), Function2<Scope, ParametersHolder, AddContractRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddContractRepositoryImpl {
        return AddContractRepositoryImpl(p1.get<AgreementApi>(), p1.get<DataStore>())
    }
}
