/*
 * Koin definition that creates the SpamApi service from the shared Retrofit instance;
 * NetworkModuleDef registers it under the SpamApi type.
 */
package app.di

import app.network.SpamApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [SpamApi] Retrofit service.
 */
object UserApiDef : Lambda<SpamApi>(2), Function2<Scope, ParametersHolder, SpamApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SpamApi {
        // Koin throws if no Retrofit definition is loaded.
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(SpamApi::class.java)
    }

}
