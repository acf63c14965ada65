/*
 * Orders access entries in ascending order of sortKey(createAt, 1), comparing the two keys with
 * compareValues.
 */
package objectaccess

import com.cyrafen.krona.domain.model.PersonsAccess
import util.sortKey

/**
 * Comparator for persons access model.
 */
class PersonsAccessComparator : Comparator<PersonsAccess> {
    override fun compare(a: PersonsAccess, b: PersonsAccess): Int = compareValues(
        sortKey(a.createAt, 1),
        sortKey(b.createAt, 1)
    )
}
