/*
 * Exposes the contracts from the payment repository and the facilities from the main repository as
 * LiveData lists of ObjectChoice, each mapped on every emission by a private mapper object.
 * Creating the view model launches a refresh of both sources at once. The choice fields are plain
 * mutable state set from outside. startService publishes the pending choice's resourceId once
 * through serviceRid.
 */
package app.choice

import androidx.lifecycle.map
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.Main
import com.cyrafen.krona.domain.model.ObjectChoice
import repository.MainRepository
import repository.PaymentRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ObjectChoiceViewModel(
    val paymentRepository: PaymentRepository,
    val mainRepository: MainRepository
) : BaseViewModel(paymentRepository) {

    val contractChoices = paymentRepository.contracts.map(ContractChoiceMapper)
    val facilityChoices = mainRepository.getFacilities().map(FacilityChoiceMapper)

    var selectedChoice: ObjectChoice? = null
    var pendingChoice: ObjectChoice? = null
    var contractFlag: Boolean? = null

    /** The chosen facility's rid, sent once when Next is pressed; the order screen takes it. */
    val serviceRid = SingleEventLiveData<Int>()

    fun startService() {
        // Nothing is emitted when no choice is pending or its resourceId is null.
        pendingChoice?.resourceId?.let { serviceRid.value = it }
    }

    init {
        launch { paymentRepository.updateContracts() }
        launch { mainRepository.updateFacilities() }
    }

    private object ContractChoiceMapper : ((Main<Contract>) -> List<ObjectChoice>) {
        override fun invoke(main: Main<Contract>): List<ObjectChoice> = main.items.map {
            // The label joins the two fields with a space; for example, extNumber 12 and
            // clientName Acme give "12 Acme".
            with(it) { ObjectChoice(extNumber, "%s %s".format(extNumber, clientName), number, null) }
        }
    }

    private object FacilityChoiceMapper : ((List<Facility>?) -> List<ObjectChoice>?) {
        /**
         * A null facility list maps to null rather than to an empty list.
         */
        override fun invoke(facilities: List<Facility>?) = facilities?.map {
            with(it) { ObjectChoice(agreementExtNumber, name, uniqNumber, rid) }
        }
    }

}
