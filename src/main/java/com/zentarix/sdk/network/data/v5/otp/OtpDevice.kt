/*
 * Holds the device description that is nested in the sign-up body. It has no SerializedName
 * annotations, so Gson writes each property under its Kotlin name, and renaming one changes its
 * JSON key.
 */
package com.zentarix.sdk.network.data.v5.otp

data class OtpDevice(
    val consumptionDeviceName: String,
    val info: OtpDeviceInfo,
) {
    data class OtpDeviceInfo(
        val platform: Platform,
        val build: Build,

        val imei: String,
        val imsi: String,
        val androidId: String,

        val mac: String,
        val bluetoothAddress: String,

        val latitude: String,
        val longitude: String,
    ) {
        /**
         * Declared in the body, so it stays out of equals, hashCode, copy and toString, but Gson
         * still writes it as a field.
         */
        val type: String = "android"
    }

    data class Platform(
        val version: String,
    ) {
        val name: String = "android"
    }

    data class Build(
        val board: String,
        val cpuAbi: String,
        val device: String,
        val host: String,
        val manufacturer: String,
        val model: String,
        val product: String,
        val type: String,
        val user: String,
        val fingerprint: String,
        val bootloader: String,
        val serial: String,
    )

    companion object {
        const val UNKNOWN_VALUE = "unknown"
    }
}
