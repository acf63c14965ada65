/*
 * Builds the OkHttpClient that RetrofitBuilderDef hands to Retrofit, allowing 25 s to connect and
 * 30 s of read inactivity, and following redirects.
 */
package app.di

import interceptor.DefaultInterceptor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of the [OkHttpClient] instance.
 */
object OkHttpClientDef : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(25, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            followRedirects(true)
            // As an application interceptor, DefaultInterceptor runs once per call, even when a
            // redirect makes several network requests.
            addInterceptor(DefaultInterceptor())
        }.build()
    }

}
