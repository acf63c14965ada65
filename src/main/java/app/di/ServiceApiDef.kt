/*
 * Koin definition that makes the SmApi service from the shared Retrofit, which NetworkModuleDef
 * keeps as the SmApi singleton.
 */
package app.di

import app.network.SmApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [SmApi] Retrofit service.
 */
object ServiceApiDef : Lambda<SmApi>(2), Function2<Scope, ParametersHolder, SmApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): SmApi {
        // Comes from the Retrofit single that AppModuleDef declares.
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(SmApi::class.java)
    }

}
