/*
 * Adapts Kotlin lambdas to the platform dialog listener interfaces. The cancel and positive
 * adapters cast the DialogInterface to AppCompatDialog before calling the lambda, so they fit only
 * dialogs of that type. The cancel listeners skip a null lambda, while the positive one requires a
 * lambda. The two no-op objects let a button close the dialog and do nothing else.
 */
package util

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog

/**
 * Listeners of [showAlertDialog]. The dialog MaterialAlertDialogBuilder shows is an AppCompatDialog.
 */
class DismissListenerOne(private val listener: ((AppCompatDialog) -> Unit)?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        listener?.invoke(dialog as AppCompatDialog)
    }
}

class DismissListenerTwo(private val listener: ((AppCompatDialog) -> Unit)?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        listener?.invoke(dialog as AppCompatDialog)
    }
}

class PositiveClickListener(private val listener: (AppCompatDialog) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener(dialog as AppCompatDialog)
    }
}

/** The button only closes the dialog. */
object NoOpNegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = Unit
}

object NoOpPositiveClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = Unit
}
