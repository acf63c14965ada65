package com.cyrafen.krona.ui.dialogs

import android.view.View
import app.viewbinding.SettingSoundBinding

class SettingSoundSaveListener(
    private val dialog: SettingSoundDialog,
    private val binding: SettingSoundBinding
) : (View) -> Unit {

    /**
     * The current slider value is reported before the dialog closes.
     */
    override fun invoke(it: View) {
        dialog.listener
            .onSensitivityChanged(binding.sensitivityBar.progress)
        dialog.dismissDialog()
    }
}
