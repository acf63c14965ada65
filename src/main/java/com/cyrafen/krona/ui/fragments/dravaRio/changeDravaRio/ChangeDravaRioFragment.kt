/*
 * Lets the user enter a password for one camera Wi-Fi network and send it. The navigation
 * arguments supply the camera id, SSID and protection, and the title shows the SSID. Text,
 * editor-action and click handling, as well as the loading and result observers, live in separate
 * classes that receive this fragment or its binding. saveWiFi combines the arguments with the
 * typed password into a request for the view model.
 */
package com.cyrafen.krona.ui.fragments.dravaRio.changeDravaRio

import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dravario.change.ChangeDravaRioFragmentArgs
import app.dravario.change.ChangeDravaRioViewModel
import app.dravario.change.ChangeWiFiClickListener
import changecamerawifi.PasswordEditorActionListener
import app.dravario.change.ProgressVisibilityObserver
import app.dravario.change.SaveButtonTextWatcher
import app.dravario.change.WiFiResultObserver
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentChangeDravaRioBinding
import ui.base.BaseViewModelFragment
import util.hide
import util.onClick
import util.setVisible
import util.subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.request.ChangeDravaRioRequest

class ChangeDravaRioFragment
    : BaseViewModelFragment<FragmentChangeDravaRioBinding, ChangeDravaRioViewModel>(R.layout.fragment_change_camera_wi_fi) {

    override val binding by viewBinding(FragmentChangeDravaRioBinding::bind)

    override val viewModel: ChangeDravaRioViewModel by viewModel()

    // Public, so code that holds this fragment can read the camera id, SSID and protection.
    val navArgs: ChangeDravaRioFragmentArgs by navArgs()

    override fun FragmentChangeDravaRioBinding.bindView(view: View) {
        setLoadingState(false)
        with(binding) {
            nameNetwork.text = getString(R.string.change_wi_fi_authentication, navArgs.ssid)

            passwordInputText.addTextChangedListener(SaveButtonTextWatcher(this))
            passwordInputText.setOnEditorActionListener(PasswordEditorActionListener(this@ChangeDravaRioFragment))
            saveButton.onClick(ChangeWiFiClickListener(this@ChangeDravaRioFragment))

            // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
            // registered afresh each time a new view is bound.
            viewModel.isLoading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
            viewModel.wifiResult.subscribe(viewLifecycleOwner, WiFiResultObserver(this@ChangeDravaRioFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView and hides the root of the view that is being torn down.
        binding.root.hide()
    }

    override fun onUnauthorized() {
        binding.progressBar.setVisible(false)
    }

    // Public so the listener classes handed this fragment can call it. It reads the password field
    // at the moment of the call, not when the view was bound, and passes the argument values
    // through unchanged.
    fun saveWiFi() {
        viewModel.goChangeDravaRioCoroutine(
            ChangeDravaRioRequest(
                navArgs.idCamera,
                navArgs.ssid,
                binding.passwordInputText.text.toString(),
                navArgs.protection
            )
        )
    }
}
