/*
 * Lets the user set a sound sensitivity on a seek bar, starting from the value in the navigation
 * arguments, with a label showing the level. The apply button and the seek bar get their own
 * listeners, which are given the binding. ChangeSensitivitySound is the callback that the first
 * fragment in the parent fragment manager must implement, and it is reached through listener.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.databinding.DialogSettingSoundBinding
import ui.base.BindingDialogFragment
import util.setOnSafeClickListener
import ui.dialogs.SensitivitySeekBarListener
import ui.dialogs.SettingSoundDialogArgs

class SettingSoundDialog : BindingDialogFragment<DialogSettingSoundBinding>() {

    private val navArgs: SettingSoundDialogArgs by navArgs()
    /**
     * The cast runs on first access and throws ClassCastException when the first fragment does not
     * implement ChangeSensitivitySound.
     */
    val listener: ChangeSensitivitySound by lazy { parentFragmentManager.fragments[0] as ChangeSensitivitySound }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSettingSoundBinding {
        // Passing container with attachToParent false gives the root its layout params without
        // adding it to the container.
        return DialogSettingSoundBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) = binding.run {
        // The bar and the label start from the same argument, so sensitivity 5 gives progress 5
        // and the text "5".
        seekBar.progress = navArgs.sensitivity
        sensitivityLevelView.text = navArgs.sensitivity.toString()

        applyButton.setOnSafeClickListener(SettingSoundSaveListener(this@SettingSoundDialog, this))
        seekBar.setOnSeekBarChangeListener(SensitivitySeekBarListener(this))
    }

    interface ChangeSensitivitySound {
        fun onSensitivityChanged(sensitivity: Int)
    }
}
