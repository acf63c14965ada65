package ui.dialogs

import android.widget.SeekBar
import app.viewbinding.SettingSoundBinding

/**
 * Mirrors every progress change, from the user or from code, into the value label as plain digits.
 */
class SensitivitySeekBarListener(
    private val binding: SettingSoundBinding
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        binding.valueView.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
