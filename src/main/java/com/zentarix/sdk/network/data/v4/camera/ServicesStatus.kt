/*
 * Reads the service's "active" value, which holds either a Boolean flag or a String naming the
 * inactive reason.
 */
package com.zentarix.sdk.network.data.v4.camera

import androidx.annotation.Keep

@Keep
class ServicesStatus {

    private var active: Any? = null

    fun inactiveReason(): String? = active as? String

    fun isActive(): Boolean = active as? Boolean == true

    fun isInactiveByBillingReason(): Boolean = inactiveReason() == "billing"
}
