package com.cyrafen.krona.ui.fragments.successful

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.analytics.logAnalyticsEvent
import com.cyrafen.krona.databinding.FragmentSuccessfulAddContractBinding

class SuccessfulAddContractFragment :
    Fragment(R.layout.fragment_successful_add_contract){
    private val args: SuccessfulAddContractFragmentArgs by navArgs()

    private val binding: FragmentSuccessfulAddContractBinding by viewBinding(FragmentSuccessfulAddContractBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen from the back stack logs the
        // event again.
        logAnalyticsEvent(R.string.analytics_action_auth_first_agreement_adding)
        binding.closeButton.setOnClickListener {
            findNavController().navigate(
                R.id.main_graph,
                null,
                navOptions {
                    // Clears bookingMainFragment and everything above it before opening
                    // main_graph, so Back cannot return to this screen or the adding flow.
                    popUpTo(R.id.bookingMainFragment) { inclusive = true }
                })
        }
    }
}
