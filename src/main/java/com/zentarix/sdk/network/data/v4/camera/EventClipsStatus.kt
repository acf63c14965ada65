/*
 * Reduces a nullable active flag to a strict boolean, treating null as false.
 */
package com.zentarix.sdk.network.data.v4.camera

data class EventClipsStatus(private val active: Boolean?) {
    val isActive: Boolean
        get() {
            return active == true
        }
}
