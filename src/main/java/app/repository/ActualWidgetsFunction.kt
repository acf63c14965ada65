/*
 * Builds the control list for a facility's widgets, merging freshly built controls with a layout
 * cached per facility. With a non-empty cache, each control takes its saved position and enable
 * flag by matching title, and the list is then sorted by that position. Otherwise the default
 * order is kept. In both branches, facility or zone controls can only be enabled while the
 * facility is operational, and the balance control's visibility follows showBalance.
 */
package app.repository

import app.cache.getList
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Controls
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.FacilityInfo
import com.cyrafen.krona.domain.model.isOperational
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.toBooleanOrFalse

class ActualWidgetsFunction(
    private val repository: MainRepositoryImpl,
    private val facilityInfo: FacilityInfo,
    private val showBalance: Boolean,
) {
    suspend operator fun invoke(): List<FacilityControls> {
        // The cache read runs on the IO dispatcher, keyed by the facility id plus a _WIDGETS
        // suffix.
        val cached = withContext(Dispatchers.IO) {
            repository.dataStore.getList("${repository.facilityId}_WIDGETS")
        }
        return if (!cached.isNullOrEmpty()) {
            Controls.buildControls(repository.context).map { control ->
                val position = cached.find { it.title == control.title }
                // A control with no matching cached title gets a null count.
                control.count = position?.position
                control.enabled = if (control.isFacilityOrZones()) facilityInfo.isOperational()
                    && position?.isEnable.toBooleanOrFalse() && control.visible
                else position?.isEnable.toBooleanOrFalse() && control.visible
                if (control.title == repository.context.getString(R.string.main_balance)) control.visible =
                    showBalance
                control
            }.sortedWith(ControlOrder())
        } else {
            // Non-facility controls keep the enabled state that buildControls gave them.
            Controls.buildControls(repository.context).onEach {
                if (it.isFacilityOrZones()) it.enabled =
                    facilityInfo.isOperational() && it.visible
                if (it.title == repository.context.getString(R.string.main_balance)) it.visible =
                    showBalance
            }
        }
    }

    // Orders controls by their saved widget position; controls without one come first.
    class ControlOrder : Comparator<FacilityControls> {
        override fun compare(first: FacilityControls?, second: FacilityControls?): Int =
            compareValues(first?.count, second?.count)
    }
}
