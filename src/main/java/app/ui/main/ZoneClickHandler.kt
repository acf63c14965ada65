/*
 * On a zone tap, reads the zone code and status at that moment and launches setOnGuard on the view
 * model, which sends its result to an OnGuardStateUpdater bound to this row.
 */
package app.ui.main

import app.viewbinding.ItemZoneBinding
import com.cyrafen.krona.domain.model.Zone
import com.cyrafen.krona.ui.fragments.main.MainFragment
import kotlinx.coroutines.launch

class ZoneClickHandler(
    private val fragment: MainFragment
) : Function3<Zone, Int, ItemZoneBinding, Unit> {
    override fun invoke(item: Zone, position: Int, binding: ItemZoneBinding) {
        val zone = item.code
        val status = item.status
        fragment.viewModel.launch {
            fragment.viewModel.setOnGuard(
                zone,
                status,
                callback = OnGuardStateUpdater(binding, fragment)
            )
        }
    }

}
