package app.di

import app.network.PaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [PaymentApi] Retrofit service, made from the shared Retrofit singleton.
 */
object PaymentApiDef : Lambda<PaymentApi>(2), Function2<Scope, ParametersHolder, PaymentApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): PaymentApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(PaymentApi::class.java)
    }

}
