/*
 * Click handler that passes the dialog seek bar's progress to the dialog listener's
 * onSensitivityChanged, then dismisses the dialog.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.View
import com.cyrafen.krona.databinding.DialogSettingSoundBinding

class SettingSoundSaveListener(
    private val dialog: SettingSoundDialog,
    private val binding: DialogSettingSoundBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.listener
            .onSensitivityChanged(binding.seekBar.progress)
        dialog.dismiss()
    }
}
