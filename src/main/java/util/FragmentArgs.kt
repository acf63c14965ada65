/*
 * Fragment helpers for biometric sign-in, dialling, colours and drawables, back handling, a short
 * vibration and arguments. showBiometricAuth first checks that biometrics are usable, then hands
 * the caller's lambdas to BiometricPromptCallback and shows the prompt, with onDialogClose passed
 * along with both onSuccess and onCancel. When biometrics are not usable, it calls onDialogClose
 * alone. Most helpers reach the context through requireContext or requireActivity, so they throw
 * if the fragment is not attached.
 */
@file:JvmName("FragmentArgs")

package util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.input.BiometricPromptCallback
import com.cyrafen.krona.R

fun Fragment.showBiometricAuth(
    onSuccess: () -> Unit,
    processFailed: () -> Unit = EmptyActionOne,
    onCancel: () -> Unit = EmptyActionTwo,
    onDialogClose: () -> Unit = EmptyActionThree,
) {
    val biometricManager = BiometricManager.from(requireContext())
    // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, counts as
    // unavailable.
    val isAvailable = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    if (isAvailable) {
        // onDialogClose goes only to the success and cancel handlers, because a failed attempt is
        // a rejected biometric while the prompt stays open.
        val authenticationSucceeded = BiometricCallbackLambda(onSuccess, onDialogClose)
        val authenticationFailed = InvokeFirstLambda(processFailed)
        val authenticationCancelled = InvokeBothLambda(onCancel, onDialogClose)

        // Callbacks run on the main thread, so the lambdas may touch views.
        val executor = ContextCompat.getMainExecutor(requireContext())
        val promptCallback = BiometricPromptCallback(
            authenticationCancelled,
            authenticationSucceeded,
            authenticationFailed
        )
        val biometricPrompt = BiometricPrompt(this, executor, promptCallback)
        val title = getString(R.string.finger_print_title)
        val cancel = getString(R.string.finger_print_cancel)
        // A negative button is required when device credentials aren't allowed; with confirmation
        // off, passive methods such as face finish without an extra tap.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle("")
            .setDescription("")
            .setNegativeButtonText(cancel)
            .setConfirmationRequired(false)
            .build()

        biometricPrompt.authenticate(promptInfo)
    } else if (!isAvailable) {
        // No prompt is shown, so onSuccess, processFailed and onCancel are not called.
        onDialogClose()
    }
}

fun Fragment.dialPhone(phone: String) {
    // ACTION_DIAL fills in the number but doesn't place the call, so no CALL_PHONE permission is
    // needed.
    startActivity(Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    })
}

fun Fragment.getColorCompat(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(requireContext(), resId)
}

fun getColor(fragment: Fragment, @ColorRes resId: Int): Int = fragment.getColorCompat(resId)

fun Fragment.getDrawableCompat(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), resId)
}

fun Fragment.addBackPressCallback(onBack: () -> Unit) {
    // Bound to viewLifecycleOwner, the callback is removed along with the view, and this call
    // throws if the view doesn't exist yet; the most recently added callback handles back first.
    requireActivity().onBackPressedDispatcher.apply { addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack.invoke()
        }
    }) }
}

/**
 * Gives one 200 ms pulse at default strength; from API 31 the vibrator comes from VibratorManager.
 */
fun Fragment.vibrate2() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

        // Get the VibratorManager service from the system
        val vibratorManager =
            requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

        // Get a handle to the default vibrator
        val vibrator = vibratorManager.defaultVibrator

        // Vibrate with a given effect
        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/**
 * Replaces any earlier arguments with a new Bundle filled by initArgs and returns the same
 * fragment for chaining; setting arguments after the fragment's state is saved throws.
 */
fun <T : Fragment> T.putArguments(initArgs: (Bundle) -> Unit): T {
    val bundle = Bundle()
    initArgs.invoke(bundle)
    arguments = bundle
    return this
}

/**
 * A Bundle.() -> Unit is also a (Bundle) -> Unit, so it passes straight through.
 */
fun <T : Fragment> T.withArguments(initArgs: Bundle.() -> Unit): T = putArguments(initArgs)

fun Fragment.onBackPressed(onBack: () -> Unit) = addBackPressCallback(onBack)

/** Call form of [addBackPressCallback]: the fragment handles back with [onBack]. */
fun listen(fragment: Fragment, onBack: () -> Unit) = fragment.addBackPressCallback(onBack)
