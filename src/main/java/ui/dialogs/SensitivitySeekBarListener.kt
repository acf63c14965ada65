/*
 * Shows the seek bar's progress as text in the sensitivity level view, for user drags and
 * programmatic changes alike; touch start and stop are ignored.
 */
package ui.dialogs

import android.widget.SeekBar
import com.cyrafen.krona.databinding.DialogSettingSoundBinding

class SensitivitySeekBarListener(
    private val binding: DialogSettingSoundBinding
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        binding.sensitivityLevelView.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
