package equipment

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Order
import repository.CardRepository
import repository.SupportRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

/**
 * The equipment offered for a facility type, and the order request sent from it.
 */
class EquipmentViewModel(
    moreRepository: CardRepository,
    private val supportRepository: SupportRepository
) : BaseViewModel(moreRepository) {

    /** Name of the region the equipment is ordered for. */
    var domain: String? = null

    /** The equipment the order is for: the row the user tapped. */
    var order: Order? = null

    private val mutableLoadingState = SingleEventLiveData<Boolean>()

    /** Emits once an order request has been accepted. */
    val loadingState: LiveData<Boolean> = mutableLoadingState

    /**
     * Sends the order as a support request (the same theme as a device order): the phone to call
     * back on, with the region, the equipment's name and the app info as its text.
     */
    fun sendOrder(phone: String, appInfo: String) {
        launch {
            setLoading(true)
            val result = supportRepository.sendMessage(
                problem = 9,
                cityId = null,
                email = null,
                regionId = null,
                phone = phone,
                fullName = "$domain\n${order?.name}\n$appInfo"
            )
            setLoading(false)
            result?.let { mutableLoadingState.postValue(it) }
        }
    }
}
