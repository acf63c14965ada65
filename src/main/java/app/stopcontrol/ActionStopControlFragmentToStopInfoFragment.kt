/*
 * Describes the navigation from the stop-control screen to the stop-info form. It packs the title,
 * the button label and the optional freeze fields into a Bundle, and the same class is used both
 * to create and to edit an entry.
 */
package app.stopcontrol

import android.os.Bundle
import com.cyrafen.krona.R
import androidx.navigation.NavDirections

data class ActionStopControlFragmentToStopInfoFragment(val tittleText : String,
                                    val buttonText : String,
                                    val reasoneStop : String? = null,
                                    val startDate : String? = null,
                                    val endDate : String? = null,
                                    val periodId : String? = null,
                                    val objectId : String? = null
) : NavDirections {

    override val arguments: Bundle get() = Bundle().apply {

        // Every key is always written, even when its value is null, so the receiving side finds
        // the key present with a null value.
        putString("objectId", objectId)
        putString("tittleText", tittleText)
        putString("buttonText", buttonText)
        putString("reasoneStop", reasoneStop)
        putString("startDate", startDate)
        putString("endDate", endDate)
        putString("periodId", periodId)
    }

    override val actionId: Int = R.id.action_stopControlFragment_to_stopInfoFragment


}
