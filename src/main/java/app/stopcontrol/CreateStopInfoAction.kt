/*
 * Click handler that opens the stop-info form with the create title and the stop button label,
 * passing on the screen's objectId.
 */
package app.stopcontrol

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.stopControl.StopControlFragment

class CreateStopInfoAction(private val fragment: StopControlFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        val tittleText = fragment.getString(R.string.stop_info_create)
        val buttonText = fragment.getString(R.string.stop_info_stop)

        val objectId = fragment.navArgs.objectId

        // Only the labels and objectId are set; the reason, dates and periodId keep their null
        // defaults.
        fragment.findNavController().navigate(
            ActionStopControlFragmentToStopInfoFragment(tittleText, buttonText, objectId = objectId)
        )
    }
}
