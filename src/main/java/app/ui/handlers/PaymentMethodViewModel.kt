package app.ui.handlers

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.PaymentMethods
import repository.PaymentRepository
import ui.base.BaseViewModel

/**
 * The ways a contract can be paid, loaded for the payment method dialog.
 */
class PaymentMethodViewModel(
    private val repository: PaymentRepository
) : BaseViewModel(repository) {

    val methods: LiveData<PaymentMethods> = repository.paymentMethodsLiveData

    suspend fun loadPaymentMethods(agreementNumber: String) {
        repository.getPaymentMethods(agreementNumber)
        setLoading(false)
    }
}
