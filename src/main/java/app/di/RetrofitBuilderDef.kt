package app.di

import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [Retrofit] instance.
 */
object RetrofitBuilderDef : Lambda<Retrofit>(2), Function2<Scope, fi.a_2, Retrofit> {
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): Retrofit {
        // The OkHttpClient singleton; its timeouts and interceptor apply to every service.
        val httpClient: OkHttpClient = viewModelFactory.get()
        return Retrofit.Builder().apply {
            // Retrofit rejects a base URL without a trailing slash; ENDPOINT ends with one.
            baseUrl(AppModuleDef.ENDPOINT)
            addConverterFactory(ri.a_2(m8.i_2()))
            client(httpClient)
        }.build()
    }

}
