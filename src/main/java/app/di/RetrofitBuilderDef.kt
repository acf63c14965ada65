/*
 * Builds the Retrofit instance behind the API services, with Gson converting bodies and the
 * OkHttpClient single as transport.
 */
package app.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Definition of the [Retrofit] instance.
 */
object RetrofitBuilderDef : Lambda<Retrofit>(2), Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): Retrofit {
        val httpClient: OkHttpClient = viewModelFactory.get()
        return Retrofit.Builder().apply {
            // Read only when this single is first built, so the property must be set before that.
            // Retrofit throws if the URL lacks a trailing slash.
            baseUrl(System.getProperty(AppModuleDef.BASE_URL_PROPERTY) ?: AppModuleDef.ENDPOINT)
            addConverterFactory(GsonConverterFactory.create(Gson()))
            client(httpClient)
        }.build()
    }

}
