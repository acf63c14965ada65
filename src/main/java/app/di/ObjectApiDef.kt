package app.di

import app.network.ObjectApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [ObjectApi] Retrofit service, made from the shared Retrofit singleton.
 */
object ObjectApiDef : Lambda<ObjectApi>(2), Function2<Scope, ParametersHolder, ObjectApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): ObjectApi {
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(ObjectApi::class.java)
    }

}
