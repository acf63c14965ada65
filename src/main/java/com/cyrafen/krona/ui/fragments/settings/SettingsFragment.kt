/*
 * Builds the settings screen. When its view is bound, it records an analytics screen event and
 * sets the toolbar title. It also attaches a click listener to each settings row and a
 * checked-change listener to the theme switch, and runs an initialisation coroutine on the
 * binding. The binding comes from the fragment_settings layout, and Koin supplies the view model.
 * applyThemeColors is public, so other code can recolour the toolbar and rows for the active theme
 * and crossfade the root background. It reads the theme through requireContext, so it can only run
 * while the fragment is attached.
 */
package com.cyrafen.krona.ui.fragments.settings

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import animation.AnimationClickListener
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ViewClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentSettingsBinding
import util.trackScreen as fragmentScreenTrack
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsActionListener
import app.ui.settings.SettingsInitViewCoroutine
import settings.SettingsNavigationListener
import settings.SettingsSwitchListener
import settings.SettingsThemeListener
import app.ui.settings.SettingsViewModel
import util.getDrawableCompat
import util.resolveThemeColor

class SettingsFragment : BaseViewModelFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings) {

    /**
     * The delegate creates the binding by binding the view already inflated from
     * fragment_settings, rather than inflating a new one.
     */
    override val binding by viewBinding(FragmentSettingsBinding::bind)
    override val viewModel by viewModel<SettingsViewModel>()

    override fun FragmentSettingsBinding.bindView(view: View) {
        fragmentScreenTrack(R.string.analytics_screen_object_settings)
        apply {
            // Each listener receives this fragment and an integer. The same listener class is
            // reused with 0 and 1 on different rows, so the integer is the only thing that tells
            // those instances apart.
            toolbarSettings.backButton.setOnClickListener(SettingsActionListener(this@SettingsFragment, 0))
            toolbarSettings.titleView.text = getString(R.string.settings)
            facilityNameView.setOnClickListener(SettingsSwitchListener(this@SettingsFragment, 0))
            peldaRoView.setOnClickListener(SettingsNavigationListener(this@SettingsFragment, 0))
            interfaceView.setOnClickListener(AnimationClickListener(this@SettingsFragment, 13))
            // runBlocking makes the init coroutine finish on the calling thread before the
            // listeners below are attached. Until it returns, those rows have no click handling.
            // The coroutine receives both the binding and the fragment.
            runBlocking(block = SettingsInitViewCoroutine(this, this@SettingsFragment))
            addVideoControlView.setOnClickListener(ViewClickListener(this@SettingsFragment, 19))
            buttonsOnMainView.setOnClickListener(SettingsActionListener(this@SettingsFragment, 1))
            objectAccessView.setOnClickListener(SettingsSwitchListener(this@SettingsFragment, 1))
            stopControlView.setOnClickListener(SettingsNavigationListener(this@SettingsFragment, 1))
            themeModeSwitch.setOnCheckedChangeListener(SettingsThemeListener(this@SettingsFragment))
        }
    }

    // Recolours the screen for the current theme and fades the background through the given colours.
    fun applyThemeColors(
        binding: FragmentSettingsBinding,
        transitionDrawableArray: Array<ColorDrawable>
    ) {
        // Resolved once from the current theme's appTextColor attribute and reused for every text
        // colour and icon tint below.
        val textColor = requireContext().resolveThemeColor(R.attr.appTextColor)

        // The ripple background is reassigned from its resource on every call, not kept from the
        // previous theme.
        binding.toolbarSettings.backButton.background =
            getDrawableCompat(R.drawable.ripple_primary_circle)
        binding.toolbarSettings.backButton.setColorFilter(textColor)
        binding.toolbarSettings.titleView.setTextColor(textColor)

        binding.facilityNameView.setTextColor(textColor)
        // Index 0 of compoundDrawables is the left drawable, so only each row's leading icon is
        // tinted. serviceControlView and darkModeView are recoloured too, although bindView gives
        // them no listener.
        binding.facilityNameView.compoundDrawables[0].setTint(textColor)
        binding.peldaRoView.setTextColor(textColor)
        binding.peldaRoView.compoundDrawables[0].setTint(textColor)
        binding.buttonsOnMainView.setTextColor(textColor)
        binding.buttonsOnMainView.compoundDrawables[0].setTint(textColor)
        binding.interfaceView.setTextColor(textColor)
        binding.interfaceView.compoundDrawables[0].setTint(textColor)
        binding.objectAccessView.setTextColor(textColor)
        binding.objectAccessView.compoundDrawables[0].setTint(textColor)
        binding.serviceControlView.setTextColor(textColor)
        binding.serviceControlView.compoundDrawables[0].setTint(textColor)
        binding.stopControlView.setTextColor(textColor)
        binding.stopControlView.compoundDrawables[0].setTint(textColor)
        binding.addVideoControlView.setTextColor(textColor)
        binding.addVideoControlView.compoundDrawables[0].setTint(textColor)
        binding.darkModeView.setTextColor(textColor)
        binding.darkModeView.compoundDrawables[0].setTint(textColor)

        // A new TransitionDrawable is built on each call from the given colours.
        // startTransition(250) crossfades from the first layer to the second over 250 ms, for
        // example from the old background colour to the new one.
        val transitionDrawable =
            android.graphics.drawable.TransitionDrawable(transitionDrawableArray)
        binding.root.background = transitionDrawable
        transitionDrawable.startTransition(250)
    }
}
