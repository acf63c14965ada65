/*
 * Exposes the repository's subscriber fee and payment URL LiveData and launches repository calls
 * on viewModelScope. requestFee wraps the fetch in the base loading flag. postPaymentData submits
 * an order's form body and publishes the resulting request URL to paymentStatus.
 */
package app.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrafen.krona.domain.model.SubscriberFee
import repository.PaymentRepository
import kotlinx.coroutines.launch
import okhttp3.FormBody
import ui.base.BaseViewModel

class PayViewModel(
    private val repository: PaymentRepository
) : BaseViewModel(repository) {

    val subscriberFee: LiveData<SubscriberFee> = repository.subscriberFee
    val paymentUrl: LiveData<String> = repository.paymentUrl
    val paymentStatus = MutableLiveData<String>()

    fun requestFee() {
        viewModelScope.launch {
            setLoading(true)
            repository.requestFee()
            setLoading(false)
        }
    }

    fun postPaymentData(orderId: String, paymentData: FormBody) {
        viewModelScope.launch {
            // URL of the request that produced the response
            val result = repository.requestRequestPayments(orderId, paymentData).raw().request.url
            // OkHttp's raw response holds the request that produced the final reply, so after
            // redirects this is the redirect target's URL.
            paymentStatus.value = result.toString()
            setLoading(false)
        }
    }

}
