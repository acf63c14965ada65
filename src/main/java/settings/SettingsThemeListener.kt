package settings

import android.graphics.drawable.ColorDrawable
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.ui.settings.ChangeModeCoroutine
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.settings.SettingsFragment

/**
 * The dark mode switch: stores the choice, switches the activity's theme and fades the screen
 * from the old background to the new one.
 */
class SettingsThemeListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.run { launch { ChangeModeCoroutine(this@run, isChecked)() } }
        val context = fragment.requireContext()
        val light = ColorDrawable(ContextCompat.getColor(context, R.color.backgroundColorsLight))
        val dark = ColorDrawable(ContextCompat.getColor(context, R.color.backgroundColorsDark))
        fragment.requireActivity().setTheme(if (isChecked) R.style.darkTheme else R.style.lightTheme)
        fragment.applyThemeColors(fragment.binding, if (isChecked) arrayOf(light, dark) else arrayOf(dark, light))
    }
}
