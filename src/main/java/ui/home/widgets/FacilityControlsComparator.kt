/*
 * Orders facility controls by count in ascending order; for example, counts 3, 1, 2 sort as 1, 2,
 * 3.
 */
package ui.home.widgets

import com.cyrafen.krona.domain.model.FacilityControls
import java.util.Comparator

class FacilityControlsComparator : Comparator<FacilityControls> {
    override fun compare(a: FacilityControls, b: FacilityControls) =
        compareValues(a.count, b.count)
}
