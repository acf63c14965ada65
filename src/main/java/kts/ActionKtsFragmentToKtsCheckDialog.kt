/*
 * Navigation action that opens the check dialog for one zone. It carries the zone under the key
 * "kts" in its arguments. Two actions are equal when their zones are equal, and the hash comes
 * from the zone alone.
 */
package kts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Zone
import java.io.Serializable

class ActionKtsFragmentToKtsCheckDialog(val kts: Zone) : NavDirections {
    override val actionId: Int = R.id.action_ktsFragment_to_ktsCheckDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is made on the Zone class, not on the instance, so every read takes the
            // same branch. Each read builds a fresh bundle.
            if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
                result.putParcelable("kts", kts as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putSerializable("kts", kts as Serializable)
                } else {
                    // Because this is thrown from the getter, a zone type that is neither
                    // Parcelable nor Serializable fails only when the arguments are read.
                    throw UnsupportedOperationException(
                        Zone::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            return result
        }

    override fun toString(): String {
        return "ActionKtsFragmentToKtsCheckDialog(kts=$kts)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionKtsFragmentToKtsCheckDialog) return false

        if (kts != other.kts) return false

        return true
    }

    override fun hashCode(): Int {
        return kts.hashCode()
    }
}
