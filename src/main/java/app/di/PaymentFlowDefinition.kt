/*
 * Koin definition that builds a ChatRepositoryImpl from a DataStore and a NotificationApi, both
 * resolved from the scope in that constructor order; supplied parameters are ignored.
 */
package app.di

import app.cache.DataStore
import app.network.NotificationApi
import app.repository.ChatRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentFlowDefinition : Lambda<ChatRepositoryImpl>(2), Function2<Scope, ParametersHolder, ChatRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatRepositoryImpl {
        return ChatRepositoryImpl(p1.get<DataStore>(), p1.get<NotificationApi>())
    }
}
