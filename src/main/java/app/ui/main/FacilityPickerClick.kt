/*
 * Click handler that opens the facility picker dialog, passing every known facility as an array
 * and the id of the facility now shown.
 */
package app.ui.main

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.ui.fragments.main.MainFragment
import util.toIntOrZero

class FacilityPickerClick(private val fragment: MainFragment) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        // With no facilities loaded an empty array is passed, and with no facility info the id is
        // toIntOrZero applied to null.
        val action =
            (fragment.viewModel.facilities.value ?: emptyList()).toTypedArray().let { facilities ->
                fragment.viewModel.facilityInfo.value?.id.toIntOrZero().let { actualId ->
                    MainFragmentDirections.actionMainFragmentToFacilityDialog(facilities, actualId)
                }
            }
        fragment.findNavController().navigate(action)
    }
}
