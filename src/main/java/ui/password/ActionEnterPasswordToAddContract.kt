/*
 * Navigation directions from the password screen to the add-contract screen. The argument bundle
 * always carries isLogIn as false. Equality and hash depend only on that fixed flag, so every
 * instance is equal and hashes to 0.
 */
package ui.password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class ActionEnterPasswordToAddContract : NavDirections {

    override val actionId: Int
        get() = R.id.action_enterPasswordFragment_to_addContractFragment
    val isLogIn: Boolean = false

    /**
     * Builds a new Bundle on each read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isLogIn", isLogIn)
            return result
        }

    override fun toString(): String {
        return "ActionEnterPasswordFragmentToAddContractFragment(isLogIn=$isLogIn)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEnterPasswordToAddContract) return false
        return isLogIn == other.isLogIn
    }

    override fun hashCode(): Int {
        return if (isLogIn) 1 else 0
    }
}
