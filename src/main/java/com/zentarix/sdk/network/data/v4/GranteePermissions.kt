/*
 * Holds a grantee and a raw permission string. Permission checks parse that string lazily, once,
 * into CameraPermissionTypes. ADMIN satisfies every specific check.
 */
package com.zentarix.sdk.network.data.v4

import android.os.Parcelable

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.zentarix.sdk.network.utils.optArray

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GranteePermissions(
    val granteeName: String?,
    val granteeId: Long?,
    private val permission: String
) : Parcelable {
    /**
     * A grantee without an id counts as unregistered.
     */
    val isRegisteredUser get() = granteeId != null

    fun hasAdminPermission() = CameraPermissionTypes.ADMIN in permissionsAsList
    /**
     * A list holding only ADMIN still makes this and the other specific checks return true.
     */
    fun hasArchiveStreamPermission() = (CameraPermissionTypes.ARCHIVE in permissionsAsList) || hasAdminPermission()
    fun hasEventsPermission() = (CameraPermissionTypes.EVENTS in permissionsAsList) || hasAdminPermission()
    fun hasLiveStreamPermission() = (CameraPermissionTypes.LIVE in permissionsAsList) || hasAdminPermission()
    fun hasPtzPermission() = (CameraPermissionTypes.PTZ in permissionsAsList) || hasAdminPermission()

    // The permission string holds a JSON array of permission type names
    @IgnoredOnParcel
    private val permissionsAsList: List<CameraPermissionTypes> by lazy {
        // The list is not parcelled and is re-parsed after unparcelling. Non-primitive entries and
        // names that look up to null are dropped, and a null optArray result gives an empty list.
        JsonParser.parseString(permission).optArray()
            ?.map { CameraPermissionTypes[(it as? JsonPrimitive)?.asString] }
            ?.filterNotNull() ?: emptyList()
    }
}
