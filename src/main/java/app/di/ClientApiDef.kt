/*
 * Koin definition that turns the shared Retrofit instance into a VideoApi implementation, which
 * NetworkModuleDef registers as the VideoApi singleton.
 */
package app.di

import app.network.VideoApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit

/**
 * Definition of the [VideoApi] Retrofit service.
 */
object ClientApiDef : Lambda<VideoApi>(2), Function2<Scope, ParametersHolder, VideoApi> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): VideoApi {
        // Needs the Retrofit single from AppModuleDef to be loaded.
        val retrofitBuilder = viewModelFactory.get<Retrofit>()
        return retrofitBuilder.create(VideoApi::class.java)
    }

}
