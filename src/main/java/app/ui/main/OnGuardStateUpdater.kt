/*
 * Applies a guard toggle result to one zone row and to the fragment's guard summary. When first is
 * true and a message is present, the switch keeps its state and the subtitle and summary are
 * refreshed. Any other input flips the switch back, and a non-empty message is then shown in an
 * alert in either case.
 */
package app.ui.main

import app.viewbinding.ItemZoneBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.main.MainFragment
import util.showAlertDialog

class OnGuardStateUpdater(
    private val binding: ItemZoneBinding,
    private val fragment: MainFragment
) : Function3<Boolean?, String?, Boolean, Unit> {
    override fun invoke(first: Boolean?, second: String?, third: Boolean) {
        val onGuard = !third
        val reset = !binding.zoneSwitch.isChecked

        if (first != null && second != null && first) {
            binding.zoneSwitch.isChecked = if (first) !reset else reset
            binding.subTextZoneView.text = if (onGuard) fragment.getString(R.string.main_on_guard)
            else fragment.getString(R.string.main_disarmed)

            val zones = fragment.viewModel.facilityInfo.value?.zones?.one ?: emptyList()
            // All zones closed gives closed, all opened gives opened, and anything else gives
            // mixed, so [closed, opened] is mixed; an empty zone list gives closed because all is
            // true on an empty list.
            val guardStatus = when {
                zones.all { it.status == "closed" } -> "closed"
                zones.all { it.status == "opened" } -> "opened"
                else -> "mixed"
            }

            fragment.showGuardStatus(
                fragment.binding,
                guardStatus,
                null,
                null
            )
        } else {
            binding.zoneSwitch.isChecked = reset == true
        }

        if (!second.isNullOrEmpty()) {
            fragment.requireContext().showAlertDialog(
                fragment.getString(R.string.information),
                second
            )
        }
    }
}
