/*
 * Describes one navigation step from the support message screen to the message info dialog,
 * carrying one boolean flag. The navigation library reads actionId to choose the route and
 * arguments to fill the destination's Bundle, while equality and hashing depend only on that flag.
 */
package app.supportmessage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class ActionToInfoOfMessageDialog(
    val isObject: Boolean = false
) : NavDirections {
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("isObject", this.isObject)
        return __result
    }

    override val actionId: Int = R.id.action_supportMessageFragment_to_infoOfMessageDialog

    override fun toString(): String {
        return "ActionSupportMessageFragmentToInfoOfMessageDialog(isObject=$isObject)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        return isObject == (other as ActionToInfoOfMessageDialog).isObject
    }

    override fun hashCode(): Int {
        // Matches equals, since equal flags give equal hashes: true maps to 1 and false to 0.
        return if (isObject) 1 else 0
    }
}
