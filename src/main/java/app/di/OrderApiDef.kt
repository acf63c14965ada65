/*
 * Koin definition that makes the UserApi service with Retrofit.create on the shared Retrofit;
 * NetworkModuleDef registers it under the UserApi type.
 */
package app.di

import app.network.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [UserApi] Retrofit service.
 */
object OrderApiDef : Lambda<UserApi>(2), Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): UserApi {
        // Koin throws if no Retrofit definition is loaded.
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(UserApi::class.java)
    }

}
