/*
 * Packages a title, a trust person and a priority count as the navigation action from the trust
 * person list to the per-person action screen. Reading arguments writes them into a new Bundle
 * under fixed keys, which the receiving screen must read back under the same names.
 */
package bb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.TrustPerson
import java.io.Serializable

data class ActionWithPersonArgs(
    val title: String,
    val person: TrustPerson?,
    val prioritySize: Int
) : NavDirections {
    override val actionId: Int = R.id.action_trustPersonFragment_to_actionWithPersonFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // This check runs on every read of arguments. The branch depends only on the
            // interfaces TrustPerson declares, not on whether person is null.
            if (Parcelable::class.java.isAssignableFrom(TrustPerson::class.java)) {
                result.putParcelable("person", this.person as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TrustPerson::class.java)) {
                result.putSerializable("person", this.person as Serializable?)
            } else {
                // Reached only if TrustPerson implements neither interface. No bundle is then
                // produced, so these directions cannot be used to navigate.
                throw java.lang.UnsupportedOperationException(
                    TrustPerson::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putInt("prioritySize", this.prioritySize)
            return result
        }

    override fun toString(): String =
        "ActionTrustPersonFragmentToActionWithPersonFragment(title=$title, person=$person, prioritySize=$prioritySize)"
}
