package app.di

import app.network.AgreementApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [AgreementApi] Retrofit service, made from the shared Retrofit singleton.
 */
object AgreementApiDef : Lambda<AgreementApi>(2), Function2<Scope, ParametersHolder, AgreementApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): AgreementApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(AgreementApi::class.java)
    }

}
