/*
 * Camera power modes, each paired with the string the API uses.
 */
package com.cyrafen.krona.domain.model

enum class CameraMode(val apiValue: String) {
    ON("on"), OFF("off");

    companion object
}
