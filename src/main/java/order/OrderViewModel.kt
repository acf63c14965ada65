/*
 * Loads the orderable devices for a region and sends an order request built from the chosen
 * options through the support repository. getDevices posts the loaded list into orders.
 * sendMessage later reads orders.value, so options appear in the request only after a load has
 * delivered a value. Outcomes reach observers through LiveData posted from coroutines in
 * viewModelScope.
 */
package order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrafen.krona.domain.model.Order
import kotlinx.coroutines.launch
import repository.CardRepository
import repository.SupportRepository
import ui.base.BaseViewModel

class OrderViewModel(
    val moreRepository: CardRepository,
    val supportRepository: SupportRepository
) : BaseViewModel(moreRepository) {
    /**
     * Read on every option while sendMessage builds its text, so the value at send time sets the
     * type line of all entries.
     */
    var wireless: Boolean = false

    val mutableOrders = MutableLiveData<List<Order>>()
    val orders: MutableLiveData<List<Order>> = mutableOrders

    val mutableSendResult = MutableLiveData<Boolean>()
    val sendResult: MutableLiveData<Boolean> = mutableSendResult

    fun getDevices(rid: Int) {
        viewModelScope.launch {
            // A null result posts nothing and leaves orders at its previous value.
            moreRepository.getOrderDevices(rid)?.let { deviceList ->
                mutableOrders.postValue(deviceList)
            }
        }
    }

    fun sendMessage(rid: Int, message: String) {
        viewModelScope.launch {
            setLoading(true)
            // Flattens all orders' options and keeps those with a positive counter. With nothing
            // loaded, the request carries only its header line.
            val deviceList =
                orders.value?.flatMap { it.options.orEmpty() }?.filter { opt -> opt.counter > 0 } ?: listOf()
            val messageBuilder = StringBuilder("Создан запрос на следующие услуги:")
            for (deviceOption in deviceList) {
                messageBuilder.append("\n")
                messageBuilder.append("\n")
                messageBuilder.append("Имя услуги: ")
                messageBuilder.append(deviceOption.device.name)
                messageBuilder.append("\n")
                messageBuilder.append("Количество: ")
                messageBuilder.append(deviceOption.counter.toString())
                messageBuilder.append("\n")
                messageBuilder.append("Тип: ")
                if (wireless) {
                    messageBuilder.append("Беспроводной")
                } else {
                    messageBuilder.append("Проводной")
                }
                messageBuilder.append("\n")
                messageBuilder.append("Стоимость подключения: ")
                messageBuilder.append(deviceOption.priceSetup)
                messageBuilder.append(" ₽")
                messageBuilder.append("\n")
                messageBuilder.append("Абонентская плата: ")
                messageBuilder.append(deviceOption.priceSuppDay)
                messageBuilder.append(" ₽/день")
            }
            val orderText = messageBuilder.toString()
            // The composed order text goes in fullName and the message argument in phone.
            val result = supportRepository.sendMessage(
                problem = 9,
                cityId = null,
                email = null,
                regionId = rid,
                phone = message,
                fullName = orderText
            )
            // Loading is cleared on both branches, but sendResult is posted only for a non-null
            // result.
            if (result != null) {
                setLoading(false)
                mutableSendResult.postValue(result)
            } else {
                setLoading(false)
            }
        }
    }
}
