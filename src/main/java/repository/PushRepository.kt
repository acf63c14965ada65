/*
 * Declares the subscription calls; all four suspend and return Unit, so each must run in a
 * coroutine.
 */
package repository

/**
 * This device's push subscription.
 */
interface PushRepository : PreferenceRepository {
    suspend fun unsubscribeNotifications()
    suspend fun subscribeNotifications()
    suspend fun savePushToken(token: String)
    suspend fun checkCurrentToken()
}
