/*
 * Maps a service config map to Active or Inactive(reason), chosen by the runtime type of its
 * "active" entry.
 */
package com.zentarix.sdk.network.data.v5

/**
 * Server-available service status
 */
sealed class ServiceStatus {
    object Active : ServiceStatus()
    class Inactive(val reason: InactivityReason) : ServiceStatus()

    companion object {
        fun fromConfigMap(configMap: Map<String, Any>): ServiceStatus {
            // A missing or null "active" throws at this cast; true gives Active, false gives
            // Inactive(DisabledByUser), a String goes to InactivityReason.fromString, and any
            // other type throws.
            return when (val active = configMap["active"] as Any) {
                is Boolean -> {
                    if (active) {
                        Active
                    } else {
                        Inactive(InactivityReason.DisabledByUser)
                    }
                }

                is String -> Inactive(InactivityReason.fromString(active))

                else -> error("Unknown service state")
            }
        }
    }
}
