package app.di

import app.network.FcmApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [FcmApi] Retrofit service, made from the shared Retrofit singleton.
 */
object FcmApiDef : Lambda<FcmApi>(2), Function2<Scope, ParametersHolder, FcmApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): FcmApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(FcmApi::class.java)
    }

}
