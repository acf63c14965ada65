package app.di

import app.network.NotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [NotificationApi] Retrofit service, made from the shared Retrofit singleton.
 */
object NotificationApiDef : Lambda<NotificationApi>(2), Function2<Scope, ParametersHolder, NotificationApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): NotificationApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(NotificationApi::class.java)
    }

}
