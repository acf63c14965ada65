/*
 * Navigation action to the facility dialog. Each read of arguments builds a new Bundle holding the
 * facility array as Parcelables under "facility" and rid under "rid".
 */
package app.ui.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Facility

data class ActionMainFragmentToFacilityDialog(val facility: Array<Facility>, val rid: Int) :
    NavDirections {

    override val actionId: Int = R.id.action_mainFragment_to_facilityDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("facility", facility)
            putInt("rid", rid)
        }
}
