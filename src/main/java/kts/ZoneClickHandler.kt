/*
 * Handles a zone item click by choosing the next screen from the zone name.
 */
package kts

import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.domain.model.Zone
import com.cyrafen.krona.ui.dialogs.KtsvCheckDialog
import databinding.ItemKtsBinding
import com.cyrafen.krona.ui.fragments.main.kts.KtsFragment

class ZoneClickHandler(private val fragment: KtsFragment) : ((Zone, Int, ItemKtsBinding) -> Unit) {

    override fun invoke(item: Zone, position: Int, binding: ItemKtsBinding) {
        // A null name counts as empty. A case-sensitive match on the marker stores only the label
        // and shows a dialog; otherwise the whole zone is stored and navigated to.
        if ((item.name ?: "").contains("КТСВ", false)) {
            fragment.ktsName = item.label
            KtsvCheckDialog().show(fragment.parentFragmentManager, null)
        } else {
            fragment.kts = item
            fragment.findNavController().navigate(
                ActionKtsFragmentToKtsCheckDialog(item)
            )
        }
    }

}
