package interceptor

import com.cyrafen.krona.App
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the key that sign-in keeps in App.pendingTag (after login, PIN or biometrics) to every
 * call, as "Authorization: Token <key>"; calls made before that go out without it.
 */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val key = App.pendingTag
        val request = if (key.isNullOrBlank()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Token $key").build()
        return chain.proceed(request)
    }
}
