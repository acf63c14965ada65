/*
 * Shows a bottom sheet of payment methods for the agreement number passed in the navigation args.
 * On view setup it marks loading, starts loadPaymentMethods on its own view model, and passes
 * loading and method-list updates to observer classes that receive this fragment. On dismissal it
 * sets balanceDialogEnabled on a payment view model taken from the first fragment of the parent
 * fragment manager.
 */
package com.cyrafen.krona.ui.dialogs.payment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentsClient
import com.cyrafen.krona.R
import app.payment.PaymentViewModel
import app.ui.handlers.PaymentMethodDialogArgs
import app.ui.handlers.PaymentMethodViewModel
import app.ui.handlers.PaymentMethodsObserver
import app.ui.handlers.PaymentProgressObserver
import com.cyrafen.krona.databinding.DialogPaymentMethodBinding
import ui.base.BindingBottomSheetFragment
import com.cyrafen.krona.utils.autoCleared
import util.trackScreen
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentMethodDialog : BindingBottomSheetFragment<DialogPaymentMethodBinding>() {

    // Shared with the first fragment of the parent fragment manager
    private val sharedViewModel: PaymentViewModel by lazy {
        // Lazy, so the lookup runs once, on first read (in onDismiss). The parent fragment manager
        // must hold at least one fragment at that point, or indexing the list throws.
        parentFragmentManager.fragments[0].getViewModel<PaymentViewModel>()
    }

    private val viewModel: PaymentMethodViewModel by viewModel()

    private val args by navArgs<PaymentMethodDialogArgs>()

    private var paymentsClient: PaymentsClient by autoCleared()

    override fun onDismiss(dialog: DialogInterface) {
        // Set before the base dismissal runs, so the flag is restored whether the sheet closes
        // from the close button or from the dialog itself.
        sharedViewModel.balanceDialogEnabled = true
        super.onDismiss(dialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPaymentMethodBinding =
        DialogPaymentMethodBinding.inflate(inflater)

    override fun initView(view: View) {
        trackScreen(R.string.analytics_screen_help_payment_methods)

        val agreementNumber = args.agreementNumber

        // Set before the observers attach, so the loading observer's first value is true unless
        // loading has already finished.
        viewModel.setLoading(true)
        with(viewModel) {
            // Runs in the view model's scope, so the load is tied to the view model's lifetime
            // rather than the view's. Each new view starts another load.
            viewModelScope.launch { loadPaymentMethods(agreementNumber) }
        }

        viewModel.loading.observe(viewLifecycleOwner, Observer(PaymentProgressObserver(this)))
        viewModel.methods.observe(viewLifecycleOwner, Observer(PaymentMethodsObserver(this)))

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
