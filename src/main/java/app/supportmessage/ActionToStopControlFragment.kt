/*
 * Describes the navigation step from the support message screen to the stop control screen,
 * passing an optional object id string under the key objectId. Equality and hashing use only that
 * id.
 */
package app.supportmessage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class ActionToStopControlFragment(
    val objectId: String? = null
) : NavDirections {
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("objectId", this.objectId)
        return __result
    }

    override val actionId: Int = R.id.action_supportMessageFragment_to_stopControlFragment

    override fun toString(): String {
        return "ActionSupportMessageFragmentToStopControlFragment(objectId=$objectId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        return objectId == (other as ActionToStopControlFragment).objectId
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, so two actions with null ids compare and hash equal.
        return objectId?.hashCode() ?: 0
    }
}
