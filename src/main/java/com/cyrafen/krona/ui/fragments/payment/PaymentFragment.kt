/*
 * Shows the user's contracts as a paged list headed by a one-item banner, and answers queue status
 * updates from the view model with dialogs. Contract info is requested once in onCreate, before
 * any view exists. bindView then builds both adapters and hands them, together with the view
 * model's pager and a reload action, to the list's paging setup. The loading state switched on
 * during binding is cleared through hideProgress, while onUnauthorized and every queue status hide
 * the progress bar directly.
 */
package com.cyrafen.krona.ui.fragments.payment

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.payment.AddContractHolderFactory
import app.payment.AddContractItemInflater
import app.payment.ContractHolderFactory
import app.payment.ContractItemInflater
import app.payment.PaymentViewModel
import app.payment.ReloadPaymentsAction
import app.payment.requestContractsInfo
import app.viewbinding.CardFrameBinding
import com.cyrafen.krona.databinding.FragmentPaymentBinding
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.domain.model.StatusType
import app.viewbinding.ContractItemBinding
import adapters.ContractDiffCallback
import ui.base.BaseViewModelFragment
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.dialogs.ErrorDialog
import ui.dialogs.OrderStatusDialog
import paging.PagingBindingAdapter as PagingAdapter
import com.cyrafen.krona.ui.views.paging.PagingRecyclerView
import util.toIntOrZero
import util.visible
import util.trackScreen as analyticsScreen
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : BaseViewModelFragment<FragmentPaymentBinding, PaymentViewModel>(
    R.layout.fragment_payment
) {

    override val binding: FragmentPaymentBinding by viewBinding(FragmentPaymentBinding::bind)

    override val viewModel: PaymentViewModel by viewModel()

    /**
     * Both adapters are created anew on every bindView call, so they are never reused across view
     * instances.
     */
    private var contractsAdapter by autoCleared<PagingAdapter<Contract, ContractItemBinding>>()

    private var contractBannerAdapter by autoCleared<BaseAdapter<Unit, CardFrameBinding>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate rather than bindView. The request is therefore made once per
        // fragment instance and is not repeated when only the view is recreated.
        viewModel.launch { viewModel.requestContractsInfo(1) }

    }

    override fun FragmentPaymentBinding.bindView(view: View) {

        // Loading is switched on before the adapters are attached, and hideProgress is what
        // switches it off.
        resetState()
        setLoadingState(true)

        analyticsScreen(R.string.analytics_screen_agreements)

        contractBannerAdapter = BaseAdapter(
            AddContractItemInflater,
            AddContractHolderFactory(this@PaymentFragment)
        ).apply {
            // the banner shows a single item
            submitList(listOf(Unit))
        }

        contractsAdapter = PagingAdapter(
            diffCallback = ContractDiffCallback(),
            itemInflater = ContractItemInflater,
            holderFactory = ContractHolderFactory(this@PaymentFragment),
        )

        binding.contractsList.setupPaging(
            PagingRecyclerView.PagingConfig(
                viewModel.contractsPager,
                contractsAdapter,
                viewLifecycleOwner,
                contractBannerAdapter,
                ReloadPaymentsAction(this@PaymentFragment)
            )
        )

    }

    /**
     * Hides the loading shown from bindView until the first page of contracts arrives.
     */
    fun hideProgress() = hideLoading()

    /**
     * On unauthorized, only the progress bar is hidden and no dialog is shown.
     */
    override fun onUnauthorized() {
        binding.progressBar.visible(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and never
        // reach a cleared binding. The progress bar is hidden first for every update, whatever its
        // value.
        viewModel.queueStatus.observe(viewLifecycleOwner) { status ->

            binding.progressBar.visible(false)

            if (status != null) {

                // The status value is converted with toIntOrZero and mapped to a StatusType by
                // code. Only an active type opens the order status dialog. Any other type gets a
                // generic error dialog with no message.
                val statusId = status.toIntOrZero()
                val queueStatus = StatusType.fromCode(statusId)

                when {
                    queueStatus.isActive -> {
                        OrderStatusDialog(
                            context = requireContext(),
                            status = queueStatus
                        ).show()
                    }
                    else -> ErrorDialog(
                        context = requireContext()
                    ).show()
                }

            } else {
                // A null status is the only case that shows the payment_request_fail message. A
                // non-null but inactive status gets the plain error dialog instead.
                ErrorDialog(
                    context = requireContext(),
                    message = getString(R.string.payment_request_fail)
                ).show()
            }

        }

    }

}
