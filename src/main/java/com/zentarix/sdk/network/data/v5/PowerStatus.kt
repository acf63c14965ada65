package com.zentarix.sdk.network.data.v5

/**
 * Power status of a camera.
 */
sealed interface PowerStatus {
    /**
     * Cam is turned on.
     */
    object TurnedOn : PowerStatus

    /**
     * Cam is turned off.
     */
    sealed interface TurnedOff : PowerStatus {
        /**
         * Cam is turned off permanently.
         */
        object Permanently : TurnedOff

        /**
         * Cam is turned off temporarily.
         *
         * @param untilMs time in ms until cam will be turned on.
         */
        data class Temporarily(val untilMs: Long) : TurnedOff
    }
}
