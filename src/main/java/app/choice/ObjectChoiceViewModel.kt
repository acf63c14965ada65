package app.choice

import androidx.lifecycle.map
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.Main
import com.cyrafen.krona.domain.model.ObjectChoice
import repository.MainRepository
import repository.PaymentRepository
import ui.base.BaseViewModel

class ObjectChoiceViewModel(
    val paymentRepository: PaymentRepository,
    val mainRepository: MainRepository
) : BaseViewModel(paymentRepository) {

    /**
     * Mapped LiveData, so both lists follow the repository data without manual refresh.
     */
    val contractChoices = paymentRepository.main.map(ContractChoiceMapper)
    val facilityChoices = mainRepository.facilities.map(FacilityChoiceMapper)

    var selectedChoice: ObjectChoice? = null
    var pendingChoice: ObjectChoice? = null
    var contractFlag: Boolean? = null

    init {
        // Both sources are reloaded on creation; results arrive through the mapped lists above.
        launchTask { paymentRepository.updateMain() }
        launchTask { mainRepository.updateFacilities() }
    }

    private object ContractChoiceMapper : ((Main) -> List<ObjectChoice>) {
        override fun invoke(main: Main): List<ObjectChoice> = main.items.map {
            // Label joins number and client name with one space, e.g. "1001 Client"; the last
            // field is always null here.
            with(it) { ObjectChoice(extNumber, "%s %s".format(extNumber, clientName), number, null) }
        }
    }

    private object FacilityChoiceMapper : ((List<Facility>?) -> List<ObjectChoice>?) {
        /**
         * A null facility list maps to null, not an empty list.
         */
        override fun invoke(facilities: List<Facility>?) = facilities?.map {
            with(it) { ObjectChoice(agreementExtNumber, name, uniqNumber, id) }
        }
    }

}
