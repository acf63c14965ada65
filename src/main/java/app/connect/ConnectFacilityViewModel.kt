/*
 * Screen state for picking a facility to connect. On creation it loads connect types into its own
 * LiveData. It asks the support repository for regions and connect regions only when that
 * repository's LiveData is still empty. Tapping a facility goes through goToEquipment. It fetches
 * equipment under a loading flag, then emits either a one-shot navigation event with the orders
 * and the facility description, or a one-shot message.
 */
package app.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrafen.krona.domain.model.ConnectFacility
import com.cyrafen.krona.domain.model.ConnectObject
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.Region
import com.cyrafen.krona.domain.model.RegionsToConnect
import repository.CardRepository
import repository.SupportRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

/**
 * ViewModel for connect facility screen
 */
class ConnectFacilityViewModel(
    private val moreRepository: CardRepository,
    private val supportRepository: SupportRepository
) : BaseViewModel(moreRepository) {

    /** Regions which used for connect some facility */
    val regionsToConnect: LiveData<List<RegionsToConnect>?> =
        supportRepository.regionsToConnect

    /**
     * Same LiveData instance as the repository's, so it reflects whatever that repository holds.
     */
    val regions: LiveData<List<Region>> = supportRepository.regions

    private val connectObjects = MutableLiveData<List<ConnectObject>>()
    /**
     * Exposes the same mutable object as the private field, so observers can also write to it.
     */
    val connectObjectsView: MutableLiveData<List<ConnectObject>> = connectObjects

    /** Navigation event for equipments fragment information */
    private val equipmentNavigation = SingleEventLiveData<Pair<List<Order>, String>>()
    val equipmentNavigationView: SingleEventLiveData<Pair<List<Order>, String>> =
        equipmentNavigation

    /** Message shown when the selected facility has no orders */
    private val errorMessage = SingleEventLiveData<String>()
    val errorMessageView: SingleEventLiveData<String> = errorMessage

    /** Selected region to connect */
    var selectedRegion: RegionsToConnect? = null

    init {
        launch {
            // A null result leaves the current value untouched.
            moreRepository.getFacilityConnectTypes()?.let { connectObjects.value = it }

            // Requests regions only when the shared repository has no value yet, so a second
            // screen does not refetch them.
            if (supportRepository.regions.value == null) {
                supportRepository.getRegions()
            }

            if (regionsToConnect.value == null) {
                supportRepository.getRegionsForConnect()
            }
        }
    }

    fun goToEquipment(facility: ConnectFacility) {
        launch {
            setLoading(true)
            val meta = moreRepository.getEquipments(facility.type)
            setLoading(false)
            // A null result emits nothing; only the loading flag has been cleared.
            if (meta != null) {
                if (meta.objects.isNotEmpty()) {
                    equipmentNavigation.value = Pair(meta.objects, facility.description)
                } else {
                    // With an empty object list, catLink is what observers receive as the message.
                    errorMessage.value = meta.catLink
                }
            }
        }
    }
}
