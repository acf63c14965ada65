package com.cyrafen.krona.ui.fragments.video.videoPlayer

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions; the prepared callback gets true only when all were granted. Must
 * be created before the fragment is started.
 */
class PermissionRequester(fragment: Fragment) {
    private var permissions: Array<String> = emptyArray()
    private var onResult: (Boolean) -> Unit = {}
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onResult(result.values.all { it }) }

    fun prepare(permissions: Array<String>, onResult: (Boolean) -> Unit): PermissionRequester {
        this.permissions = permissions
        this.onResult = onResult
        return this
    }

    fun request() = launcher.launch(permissions)
}
