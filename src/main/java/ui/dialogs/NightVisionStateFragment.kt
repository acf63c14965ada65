/*
 * Bottom sheet for picking a night vision mode, with a check mark next to the mode it was created
 * with. The three mode buttons share one ActionClickListener built from the binding, this fragment
 * and DEFAULT_FLAGS. The close view gets its own DialogClickListener. The check marks come from
 * the constructor state, which nothing here changes.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import camerasettings.NightVisionMode
import com.cyrafen.krona.databinding.DialogNightVisionStateBinding
import ui.base.BindingBottomSheetFragment

internal class NightVisionStateFragment(
    private val state: NightVisionMode,
    val onStateChanged: (NightVisionMode) -> Unit
) : BindingBottomSheetFragment<DialogNightVisionStateBinding>() {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNightVisionStateBinding {
        return DialogNightVisionStateBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        val actionListener = ActionClickListener(binding, this, DEFAULT_FLAGS)

        binding.closeDialogView.setOnClickListener(DialogClickListener(this, 3))

        binding.buttonAuto.setOnClickListener(actionListener)
        binding.buttonOn.setOnClickListener(actionListener)
        binding.buttonOff.setOnClickListener(actionListener)
    }

    /**
     * Runs on each resume, so the marks are re-applied whenever the sheet returns to the
     * foreground. Only the view whose mode equals state is shown.
     */
    override fun onResume() {
        super.onResume()

        binding.checkAuto.visibility = if (state == NightVisionMode.AUTO) { View.VISIBLE } else { View.GONE }
        binding.checkOn.visibility = if (state == NightVisionMode.ON) { View.VISIBLE } else { View.GONE }
        binding.checkOff.visibility = if (state == NightVisionMode.OFF) { View.VISIBLE } else { View.GONE }
    }

}
