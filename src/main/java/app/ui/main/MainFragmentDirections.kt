package app.ui.main

import androidx.navigation.NavDirections
import com.cyrafen.krona.domain.model.Facility

/**
 * The main screen's directions with arguments, in the form Safe-Args gives them.
 */
class MainFragmentDirections private constructor() {
    companion object {
        fun actionMainFragmentToFacilityDialog(facility: Array<Facility>, rid: Int): NavDirections =
            ActionMainFragmentToFacilityDialog(facility, rid)
    }
}
