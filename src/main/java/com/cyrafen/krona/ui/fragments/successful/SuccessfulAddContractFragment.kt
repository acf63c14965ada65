/*
 * Shows a confirmation screen after a contract is added. It logs an analytics action when its view
 * is created. Its close button goes to one of two destinations, chosen from the isLogin navigation
 * argument.
 */
package com.cyrafen.krona.ui.fragments.successful

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ActionOnlyNavDirections
import app.bridalor.SuccessfulAddContractFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import util.trackAction as logAnalyticsEvent
import com.cyrafen.krona.databinding.FragmentSuccessfulAddContractBinding

class SuccessfulAddContractFragment :
    Fragment(R.layout.fragment_successful_add_contract){
    /**
     * navArgs reads lazily from the fragment's arguments, so isLogin is first read when the close
     * button is tapped.
     */
    val args: SuccessfulAddContractFragmentArgs by navArgs()

    private val binding: FragmentSuccessfulAddContractBinding by viewBinding(FragmentSuccessfulAddContractBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs each time the view is created, so coming back to this screen from the back
        // stack logs the action again.
        logAnalyticsEvent(R.string.analytics_action_auth_first_agreement_adding)
        // ViewClickListener#21: signed in with a PIN already (isLogin) goes to the main screen,
        // a first sign-in goes on to create the PIN.
        binding.closeButton.setOnClickListener {
            findNavController().navigate(
                ActionOnlyNavDirections(
                    if (args.isLogin) R.id.action_successfulAddContractFragment_to_mainFragment
                    else R.id.action_successfulAddContractFragment_to_pinCodeFragment
                )
            )
        }
    }
}
