/*
 * Registers eleven API interfaces as Koin singletons, each created once on first request.
 * OrderApiDef, ServiceApiDef, ClientApiDef and UserApiDef build theirs with Retrofit.create on the
 * Retrofit single declared by AppModuleDef, so appModule must be loaded alongside this module.
 */
package app.di

import app.network.AgreementApi
import app.network.AuthApi
import app.network.FcmApi
import app.network.NotificationApi
import app.network.ObjectApi
import app.network.PaymentApi
import app.network.SmApi
import app.network.SpamApi
import app.network.UrlApi
import app.network.UserApi
import app.network.VideoApi
import org.koin.core.module.Module
import kotlin.jvm.internal.Lambda

object NetworkModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(requestOptions: Module) {
        requestOptions.single<AuthApi>(definition = AuthApiDef)
        requestOptions.single<ObjectApi>(definition = ObjectApiDef)
        requestOptions.single<AgreementApi>(definition = AgreementApiDef)
        requestOptions.single<NotificationApi>(definition = NotificationApiDef)
        requestOptions.single<PaymentApi>(definition = PaymentApiDef)
        // The type key decides what callers get: asking for UserApi runs OrderApiDef, not a
        // definition named after UserApi.
        requestOptions.single<UserApi>(definition = OrderApiDef)
        requestOptions.single<SmApi>(definition = ServiceApiDef)
        requestOptions.single<VideoApi>(definition = ClientApiDef)
        // SpamApi requests are served by UserApiDef.
        requestOptions.single<SpamApi>(definition = UserApiDef)
        requestOptions.single<FcmApi>(definition = FcmApiDef)
        requestOptions.single<UrlApi>(definition = UrlApiDef)
    }

}
