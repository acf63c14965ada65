package app.di

import app.network.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [AuthApi] Retrofit service, made from the shared Retrofit singleton.
 */
object AuthApiDef : Lambda<AuthApi>(2), Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): AuthApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(AuthApi::class.java)
    }

}
