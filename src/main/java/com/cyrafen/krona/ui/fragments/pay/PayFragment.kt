/*
 * Lets the user enter or pick an amount, sends it as a form post through PayViewModel, and then
 * opens the page that comes back in a Custom Tab or a plain browser. bindView must run first: it
 * fills the amount field, attaches the input filters and watchers, sets the auto-pay checkbox from
 * the payment source, and creates the adapter. observeViewModel then fetches the subscriber fee
 * and builds four preset amounts from it. A paymentUrl value loops back into startPayment as a
 * GoogleUrlSource, and a paymentStatus value opens its page and pops this screen. selectPay marks
 * one preset as chosen and copies its amount into the input.
 */
package com.cyrafen.krona.ui.fragments.pay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.cyrafen.krona.R
import app.pay.AmountTextWatcher
import app.pay.PayButtonClickHandler
import app.pay.PayCheckedListener
import app.pay.PayFragmentArgs
import app.pay.PayItemBinder
import app.pay.PayItemHolderCreator
import app.pay.PayItemSelectHandler
import app.pay.PayViewModel
import app.pay.PaymentConditionsClickHandler
import viewbinding.PayBinding as FragmentPayBinding
import app.viewbinding.PayItemBinding
import com.cyrafen.krona.domain.model.Pay
import ui.base.BaseViewModelFragment
import ui.base.GenericBindingAdapter
import com.cyrafen.krona.utils.autoCleared
import util.*
import util.formatAmount as toMoney
import util.getFeeValue as feeFor
import util.setVisibleOrGone as visibleOrGone
import util.trackScreen as setupScreenTracker
import okhttp3.FormBody
import okio.ByteString.Companion.encodeUtf8
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayFragment : BaseViewModelFragment<FragmentPayBinding, PayViewModel>(R.layout.fragment_pay) {

    /**
     * Assigned in bindView, so the fee observer and selectPay can only use it once the view has
     * been bound.
     */
    var payAdapter: GenericBindingAdapter<Pay, PayItemBinding> by autoCleared()

    val navArgs: PayFragmentArgs by navArgs()
    var paymentsClient: PaymentsClient by autoCleared()
    /**
     * Holds the formatted recommended amount, or an empty string when it is below 1. It is used to
     * prefill the amount field and the price label.
     */
    private var debtText = ""

    override val binding by viewBinding(FragmentPayBinding::bind)

    override val viewModel: PayViewModel by viewModel()

    override fun FragmentPayBinding.bindView(view: View) {
        setLoadingState(false)
        setupScreenTracker(R.string.analytics_screen_card_payment)
        val activity = requireActivity()
        val config = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        val client = Wallet.getPaymentsClient(activity, config)
        paymentsClient = client

        val debt = navArgs.paymentMethods.recomended
        // For example, a recommended value of "0.50" parses to 0.5, which is below 1.0, so the
        // field starts empty and the next button starts disabled.
        debtText = if (debt.parseNumber() >= 1.0) debt.toMoney() else ""

        with(autoPayCheckBox) {

            val paymentMethods = navArgs.paymentMethods
            val enableAutoPay = paymentMethods.autopay.mayEnable
            // INVISIBLE rather than GONE keeps the container's space in the layout when auto-pay
            // cannot be enabled.
            containerAutoPay.visibility = if (enableAutoPay) View.VISIBLE else View.INVISIBLE

            termsView.setOnSingleClickListener(PaymentConditionsClickHandler(this@PayFragment))

            // The listener is attached before isChecked is set below, so the initial check state
            // can already reach PayCheckedListener if it changes the checkbox.
            binding.autoPayCheckBox.setOnCheckedChangeListener(PayCheckedListener(this@PayFragment, binding))

            // This when has no else branch, so every PaymentSource subtype needs a branch here. A
            // Google source never starts checked.
            val autoPayActive = when (paymentMethods.paymentType) {
                is PaymentSource.DefaultUrlSource -> paymentMethods.autopay.enabled
                is PaymentSource.PlainUrlSource -> paymentMethods.isAutoSbpEnable
                is PaymentSource.GoogleUrlSource -> false
            }

            // For a default source the box is editable only while auto-pay is off but allowed.
            // Once auto-pay is on, it cannot be unchecked here.
            val enabled = when (paymentMethods.paymentType) {
                is PaymentSource.DefaultUrlSource -> !paymentMethods.autopay.enabled && paymentMethods.autopay.mayEnable
                is PaymentSource.PlainUrlSource -> true
                is PaymentSource.GoogleUrlSource -> false
            }
            isChecked = autoPayActive
            isEnabled = enabled
        }

        securityViewToolbar.titleView.text = getString(R.string.pay)
        securityViewToolbar.backButton.setOnClickListener { findNavController().popBackStack() }

        amountInput.text = SpannableStringBuilder(debtText)
        // The next button is enabled only when the prefilled amount parses to at least 1.
        nextButton.enable(amountInput.text.toString().parseNumber() >= 1.0)
        // The currency label shows only while the field holds some text.
        amountViewRuble.visibility =
            if (amountInput.text?.length.orZero() > 0) View.VISIBLE else View.INVISIBLE
        // Tapping the field moves the cursor to the end, after the formatted digits.
        amountInput.setOnClickListener { amountInput.setSelection(amountInput.length()) }

        // Filters run in array order: AmountInputFilter first, then a cap of 12 characters on the
        // resulting text.
        amountInput.filters = arrayOf(
            AmountInputFilter(),
            InputFilter.LengthFilter(12)
        )

        // The formatting watcher is added before AmountTextWatcher, so it is the first to see each
        // change.
        amountInput.addTextChangedListener(AmountFormatTextWatcher(amountInput))
        amountInput.addTextChangedListener(
            AmountTextWatcher(
                this,
                this@PayFragment
            )
        )

        showPrice(debtText)

        amountInput.requestFocus()

        nextButton.setOnSingleClickListener(PayButtonClickHandler(this@PayFragment, this))
        payAdapter = GenericBindingAdapter(PayItemBinder, PayItemHolderCreator, bindAction = PayItemSelectHandler(this@PayFragment))
        payList.adapter = payAdapter
        // The preset list is shown only for isDmm payment methods; otherwise it takes no space.
        payList.visibleOrGone(navArgs.paymentMethods.isDmm)
    }

    override fun observeViewModel() {

        super.observeViewModel()

        val liveData = viewModel.subscriberFee

        // The fee is requested only when no value is cached, so recreating the view reuses the fee
        // already loaded.
        if (liveData.value == null) {
            viewModel.requestFee()
        }

        viewModel.subscriberFee.observe(this@PayFragment.viewLifecycleOwner) { fee ->
            with(payAdapter) {
                val abonentId = navArgs.paymentMethods.abonentId
                // Worked example: a recommended amount of 100 and a fee of 50 give 150 for debt
                // plus one advance, 400 for six months and 700 for twelve.
                val feePrice = fee.feeFor(abonentId).parseNumber()
                val debtOnlyPrice = navArgs.paymentMethods.recomended.parseNumber() + feePrice
                val sixMonthPrice = navArgs.paymentMethods.recomended.parseNumber() + 6 * feePrice
                val twelveMonthPrice = navArgs.paymentMethods.recomended.parseNumber() + feePrice * 12

                // The first preset is the recommended amount alone, with no fee added.
                val recomned = navArgs.paymentMethods.recomended.toMoney()
                val debtText = getString(R.string.pay_debt_only)
                // Each sum is a Double, so its toString form, such as "150.0", is what gets passed
                // to toMoney.
                val debtAndFee = (debtOnlyPrice.toString()).toMoney()
                val debtAndFeeText = getString(R.string.pay_debt_plus_advance)
                val debtAndSixFee = (sixMonthPrice.toString()).toMoney()
                val debtAndSixFeeText = getString(R.string.pay_six_month)
                val debtAndTwelveFee = (twelveMonthPrice.toString()).toMoney()
                val debtAndTwelveFeeText = getString(R.string.pay_twelve_month)

                submitList(
                    listOf(
                        Pay(recomned, debtText),
                        Pay(debtAndFee, debtAndFeeText),
                        Pay(debtAndSixFee, debtAndSixFeeText),
                        Pay(debtAndTwelveFee, debtAndTwelveFeeText)
                    )
                )
            }
            // The scroll is posted so that it runs after the current message, once the new list
            // has been handed to the RecyclerView.
            binding.payList.post {
                binding.payList.scrollToPosition(0)
            }
        }

        val urlLiveData = viewModel.paymentStatus

        // Each status value is a page URL. It opens in a Custom Tab when a browser offers that
        // service, otherwise in any browser, and this screen is then closed.
        urlLiveData.observe(this@PayFragment.viewLifecycleOwner) { url ->

            val customTabsIntent = CustomTabsIntent.Builder().build()
            val packageManager = requireContext().packageManager

            val activityIntent = Intent().setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(url.toUri())

            // Lists every activity that can view the URL as a browsable link.
            val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)

            // Browsers that can also serve Custom Tabs
            val serviceList = ArrayList<ResolveInfo>()

            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                // A browser is kept only if it also resolves a service for the Custom Tabs
                // connection action.
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    serviceList.add(info)
                }
            }

            // The first matching browser in the package manager's order is the one pinned on the
            // Custom Tabs intent.
            val packageNameToUse =
                if (serviceList.isNotEmpty()) serviceList[0].activityInfo.packageName else null

            if (serviceList.isNotEmpty()) {
                customTabsIntent.intent.setPackage(packageNameToUse)
            }

            val hasServices = serviceList.isNotEmpty()

            if (hasServices) {
                // Only ActivityNotFoundException leads to the plain-browser fallback. Any other
                // failure is held in result and not acted on.
                val result = runCatching {
                    customTabsIntent.launchUrl(requireContext(), url.toUri())
                }

                val error = result.exceptionOrNull()

                if (error is ActivityNotFoundException) {
                    openBrowser(url)
                }
            } else if (!hasServices) {
                openBrowser(url)
            }
            // The screen is popped whichever way the page opened, so returning from the browser
            // lands on the previous screen.
            findNavController().popBackStack()
        }

        val paymentUrl = viewModel.paymentUrl

        paymentUrl.observe(this@PayFragment.viewLifecycleOwner) { url ->
            binding.nextButton.isClickable = true
            if (url != null) {
                // A non-null value becomes the suffix of a Google source, which startPayment sends
                // base64-encoded as the token.
                startPayment(paymentSource = PaymentSource.GoogleUrlSource(suffix = url))
            }
        }
    }

    /**
     * Builds the form fields amount, number and return_to from the entered amount and navArgs,
     * adds a token for Google sources, and posts to the source's path.
     */
    fun startPayment(paymentSource: PaymentSource) {
        val id = navArgs.paymentMethods.abonentId
        val amount = binding.amountInput.text.toString().toNormalText()
        // When the source's url is exactly "sbpn-ap/", the amount sent is "1", whatever the user
        // entered.
        val finalAmount = if (paymentSource.url == "sbpn-ap/") "1" else amount
        // A plain source sends "1" as return_to. Every other source sends
        // navArgs.paymentMethods.returnTo.
        val redirectUrl = if (paymentSource !is PaymentSource.PlainUrlSource) {
            navArgs.paymentMethods.returnTo
        } else "1"
        val paymentParams = FormBody.Builder()
            .add("amount", finalAmount)
            .add("number", id)
            .add("return_to", redirectUrl)

        if (paymentSource is PaymentSource.GoogleUrlSource) {
            val suffix = paymentSource.suffix
            // The suffix's UTF-8 bytes are base64-encoded with okio's standard alphabet. A null
            // suffix gives an empty token, which is still added.
            val token = suffix?.let { it.encodeUtf8().base64() }.orEmpty()
            paymentParams.add("token", token)
        }

        val body = paymentParams.build()

        // The source's path is appended to the payment site's address (system property krona.paymentUrl, which tests
        // point at the back end's stand-in; the fixed address by default).
        viewModel.postPaymentData((System.getProperty("krona.paymentUrl") ?: "https://lk.isp.example/").plus(paymentSource.url), body)
    }

    /**
     * Starts a bare ACTION_VIEW intent for the URL and shows an error dialog asking for a browser
     * when no activity can handle it.
     */
    fun openBrowser(url: String) {
        val context = requireContext()
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = url.toUri() }
            context.startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            requireContext().showAlertDialog(
                getString(R.string.error),
                getString(R.string.pay_need_browser)
            )
        }
    }

    /**
     * Puts the amount into the pay_price string resource and shows the result in the currency
     * label as spannable text.
     */
    fun showPrice(stringPrice: String) {
        val text = getString(R.string.pay_price, stringPrice)
        val spannableText = SpannableString(text)
        binding.amountViewRuble.setText(spannableText, TextView.BufferType.SPANNABLE)
    }

    companion object {
        @JvmStatic
        fun selectPay(fragment: PayFragment, newPosition: Int) {
            var pay: Pay? = null
            fragment.payAdapter.displayItems.forEachIndexed { index, item ->

                val pay1 = item
                pay1.isNotEnable = index != newPosition
                // If newPosition matches no index, pay stays null and every item is left marked.
                if (!pay1.isNotEnable) pay = pay1
            }

            fragment.payAdapter.notifyDataSetChanged()

            fragment.binding.amountInput.run {
                // Setting the text runs the input filters and both text watchers, just as typing
                // does. The cursor is then moved to the end.
                setText(SpannableStringBuilder(pay?.amount))
                setSelection(text.toString().length)
            }

        }
    }
}
