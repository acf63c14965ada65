/*
 * Builds the support menu screen. bindView, an extension on the binding, first calls the base
 * class's resetState and setLoadingState(true), then wires each menu row to a navigation action or
 * an intent. Taps on links inside the support message text open through ACTION_VIEW. The call
 * button is made visible here and opens the dialer. observeViewModel adds a watch on the view
 * model's region list to the base class's observers.
 */
package com.cyrafen.krona.ui.fragments.support

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.viewbinding.FragmentSupportBinding
import util.bindLinks
import util.observeLiveData
import util.setVisible
import ui.base.BaseViewModelFragment
import support.SupportViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportFragment :
    BaseViewModelFragment<FragmentSupportBinding, SupportViewModel>(R.layout.fragment_support) {
    override val viewModel: SupportViewModel by viewModel()

    override val binding: FragmentSupportBinding by viewBinding(FragmentSupportBinding::bind)

    override fun FragmentSupportBinding.bindView(view: View) {
        // Both calls come from BaseViewModelFragment and run before any listener is set.
        resetState()
        setLoadingState(true)
        with(binding) {
            onBoardingView.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_onBoardingFragment)
            }
            supportChatView.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_supportChatFragment)
            }
            // bindLinks hands each tapped link over as a string, and Uri.parse makes it the data
            // of an ACTION_VIEW intent. startActivity throws ActivityNotFoundException if no
            // installed app handles that link.
            supportMessageView.bindLinks { link ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }

            supportInstructionsView.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_instructionsFragment)
            }
            faqView.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_faqFragment)
            }

            supportContactView.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_supportContactFragment)
            }

            with(this@SupportFragment.binding) {
                callButton.setVisible(true)
                callButton.setOnClickListener {
                    // An ACTION_DIAL intent with no data opens the dialer with an empty number
                    // field.
                    startActivity(Intent(Intent.ACTION_DIAL))
                }
            }

            supportPayView.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_quickPayPage)
            }
        }
    }

    override fun observeViewModel() {
        // The super call keeps the base class's own observers registered.
        super.observeViewModel()
        viewModel.regions.observeLiveData(viewLifecycleOwner) { regions ->
            val selectedRegion = regions.firstOrNull {
                it.isUserCity
            }
        }
    }
}
