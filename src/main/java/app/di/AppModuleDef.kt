package app.di

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

object AppModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(requestOptions: Module) {
        // Declaration order is irrelevant: OkHttpClient is resolved lazily when Retrofit is first
        // built.
        requestOptions.single<Retrofit>(definition = RetrofitBuilderDef)
        requestOptions.single<OkHttpClient>(definition = OkHttpClientDef)
    }

    const val ENDPOINT = "https://lk.provider.example/api/"

    /**
     * System property naming another back end (with its trailing slash); the tests and the start
     * set it before the app starts. Unset, the app talks to ENDPOINT.
     */
    const val BASE_URL_PROPERTY = "krona.baseUrl"
}
