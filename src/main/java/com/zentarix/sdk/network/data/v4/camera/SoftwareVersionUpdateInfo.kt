/*
 * Holds software version info; an update counts as available whenever the update field is
 * non-blank, whatever the version fields hold.
 */
package com.zentarix.sdk.network.data.v4.camera

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class SoftwareVersionUpdateInfo(
    val update: String?,
    @JsonName("current")
    val currentVersion: String?,
    @JsonName("available")
    val availableVersion: String?
) {
    fun isUpdateAvailable() = !update.isNullOrBlank()
}
