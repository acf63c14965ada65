package com.cyrafen.krona.ui.fragments.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.editor.LoginViewModel
import app.editor.demoToken
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The demo mode's entry, opened by the sign-in screen's demo button: entering signs in as the demo
 * account ([demoToken]) and goes on to the main screen as a sign-in does.
 */
class DemoProductsFragment : Fragment(R.layout.fragment_demo_products) {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<LoginViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.demoEnterButton).setOnClickListener { viewModel.demoToken() }
        viewModel.token.observe(viewLifecycleOwner) { token ->
            App.isAuthorized = true
            App.pendingTag = token
            findNavController().navigate(R.id.action_demoProductsFragment_to_mainFragment)
        }
    }
}
