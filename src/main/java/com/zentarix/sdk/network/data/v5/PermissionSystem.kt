/*
 * Checks camera permissions held as raw strings, where holding the admin permission passes every
 * check regardless of the permissions asked for.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes

/**
 * Carries the permission names the current user has on it.
 */
interface PermissionSystem {
    val permissions: List<String>
}

fun PermissionSystem.hasPermissions(vararg permissionsToCheck: CameraPermissionTypes): Boolean {
    // Called with no arguments, containsAll gets an empty list and returns true, so the check
    // passes.
    return permissions.contains(CameraPermissionTypes.ADMIN.value) ||
            permissions.containsAll(permissionsToCheck.map { it.value })
}

fun PermissionSystem.hasPermission(permissionToCheck: CameraPermissionTypes): Boolean {
    return permissions.contains(CameraPermissionTypes.ADMIN.value) ||
            permissions.contains(permissionToCheck.value)
}
