/*
 * Sorts Period values ascending by dateEnd, parsed through parseDate with argument 7 and compared
 * by compareValues.
 */
package api.dto

import com.cyrafen.krona.domain.model.Period
import util.parseDate

internal class PeriodSortComparator : Comparator<Period> {
    override fun compare(first: Period, second: Period): Int {
        val firstValue = parseDate(first.dateEnd, 7)
        val secondValue = parseDate(second.dateEnd, 7)
        return compareValues(firstValue, secondValue)
    }
}
