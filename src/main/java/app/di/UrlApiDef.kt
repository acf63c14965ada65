package app.di

import app.network.UrlApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [UrlApi] Retrofit service, made from the shared Retrofit singleton.
 */
object UrlApiDef : Lambda<UrlApi>(2), Function2<Scope, ParametersHolder, UrlApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): UrlApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(UrlApi::class.java)
    }

}
