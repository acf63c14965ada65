/*
 * Dialog fragment that cannot be cancelled and only shows its layout on a transparent window. It
 * sets no listeners, so nothing here ever dismisses it.
 */
package ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.cyrafen.krona.R

class StopTestKtsDialog : DialogFragment(R.layout.dialog_stop_test_kts) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
