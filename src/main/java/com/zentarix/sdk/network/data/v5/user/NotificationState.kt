package com.zentarix.sdk.network.data.v5.user

/** State with information about notifications. Transformed from [NotificationStatus]. */
sealed class NotificationState {
    object TurnedOn : NotificationState()

    /**
     * Both off states share this parent, so a check for TurnedOff matches either one.
     */
    sealed class TurnedOff : NotificationState() {
        object Permanently : TurnedOff()
        data class Temporarily(val untilMillis: Long) : TurnedOff()
    }
}
