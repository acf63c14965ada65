/*
 * Shows the user agreement and lets the user accept it. When the view binds, the accept button
 * hands the acceptance block to the view model's launch, and the agreement PDF loader starts on
 * the IO dispatcher. When the view model's user value arrives, loading is hidden. Only a user
 * whose isLogged is true is sent on to the main screen.
 */
package com.cyrafen.krona.ui.fragments.main.agreement

import agreement.AcceptAgreementSuspendLambda
import agreement.UserAgreementPdfLoader
import agreement.UserAgreementViewModel
import android.view.View
import androidx.lifecycle.lifecycleScope
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.viewbinding.FragmentUserAgreementBinding
import util.observeValue
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UserAgreementFragment :
    BaseViewModelFragment<FragmentUserAgreementBinding, UserAgreementViewModel>(R.layout.fragment_user_agreement) {
    override val binding by viewBinding(FragmentUserAgreementBinding::bind)
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<UserAgreementViewModel>()
    }

    private var accepted: Boolean = false
    override fun FragmentUserAgreementBinding.bindView(view: View) {
        setLoadingState(false)
        // The click does not accept directly. It passes a suspend block built around the view
        // model to the view model's own launch.
        acceptButton.setOnClickListener { viewModel.launch(block = AcceptAgreementSuspendLambda(viewModel)) }
        // This runs on the IO dispatcher in the view lifecycle's scope, so the load is
        // cancelled when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            UserAgreementPdfLoader(this@bindView, this@UserAgreementFragment).invoke(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.user.observeValue(viewLifecycleOwner) { user ->
            hideLoading()
            // A user with isLogged false keeps the screen open and only clears the loading state.
            if (user.isLogged) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_userAgreementFragment_to_mainFragment))
            }
        }
    }
}
