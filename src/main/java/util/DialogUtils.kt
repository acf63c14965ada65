package util

import android.Manifest
import android.os.Build
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.cyrafen.krona.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * On API 29+ takeIf yields null for WRITE_EXTERNAL_STORAGE, so the list holds String? and may
 * contain null.
 */
val cameraAndStoragePermissions = arrayListOf<String?>(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }
)
/**
 * Element type is inferred as String? for the same reason, so nulls must be dropped before
 * requestPermissions.
 */
val storagePermissions = arrayListOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }
)

fun Fragment.requestPermissions(
    permissions: List<String>,
    onGranted: () -> Unit
) {
    Dexter.withContext(requireContext())
        .withPermissions(permissions)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // onGranted runs only when every permission is granted. Any denial ends silently
                // with no callback.
                if (report.areAllPermissionsGranted()) {
                    onGranted()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken?
            ) {
                // No rationale UI is shown; the request continues straight to the system dialog.
                token?.continuePermissionRequest()
            }
        }).check()
}

val storagePermission: List<String?>
    get() = storagePermissions

/**
 * Asks for the permissions that apply on this API level (the null entries are dropped) and runs
 * onGranted once all are granted.
 */
fun showPermissionDialog(fragment: Fragment, permissions: List<String?>, onGranted: () -> Unit) =
    fragment.requestPermissions(permissions.filterNotNull(), onGranted)

/**
 * Asks whether to sign in by fingerprint from now on. [onPositive] or [onNegative] runs for the
 * answer, then [onAny]; the dialog can't be dismissed without an answer.
 */
fun Fragment.showConfirmDialog(onPositive: () -> Unit, onNegative: () -> Unit, onAny: () -> Unit) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.finger_print_title)
        .setMessage(R.string.confirm_biometric_message)
        .setCancelable(false)
        .setPositiveButton(R.string.yes) { _, _ -> onPositive(); onAny() }
        .setNegativeButton(R.string.no) { _, _ -> onNegative(); onAny() }
        .show()
}

/** The question asked before a camera snapshot is saved to the gallery. */
val saveConfirmation: Int
    get() = R.string.snapshot_save_confirmation

/** Asks [message] with Yes and No; [onConfirm] runs on Yes. */
fun Fragment.showConfirmation(@StringRes message: Int, onConfirm: () -> Unit) {
    requireContext().showAlertDialog(
        message = getString(message),
        positiveTitle = getString(R.string.yes),
        negativeTitle = getString(R.string.no)
    ) { onConfirm() }
}
