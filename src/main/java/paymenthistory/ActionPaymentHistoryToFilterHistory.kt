/*
 * Describes the navigation step from payment history to the filter screen, carrying the chosen
 * FilteredDate under the key "date". The argument Bundle is rebuilt on every read of arguments,
 * and how the date is stored depends on which serialization interface FilteredDate implements.
 */
package paymenthistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.FilteredDate
import java.io.Serializable

data class ActionPaymentHistoryToFilterHistory(val date: FilteredDate) : NavDirections {

    override val actionId: Int
        get() = R.id.action_paymentHistoryFragment_to_filterHistoryFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as a Parcelable,
        // and one that implements neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(FilteredDate::class.java)) {
            result.putParcelable("date", this.date as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilteredDate::class.java)) {
            result.putSerializable("date", this.date as Serializable)
        } else {
            throw UnsupportedOperationException(FilteredDate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionPaymentHistoryFragmentToFilterHistoryFragment(date=$date)"
    }
}
