/*
 * Navigation directions from the password screen to the SMS-code screen, carrying the given rid
 * and an isBackButtonEnable flag fixed at false. Equality and hashing use both fields, so two
 * instances with the same rid are equal.
 */
package ui.password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class ActionEnterPasswordToEnterSmsCode(val rid: String) : NavDirections {

    override val actionId: Int = R.id.action_enterPasswordFragment_to_enterSmsCodeFragment
    val isBackButtonEnable: Boolean = false

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("rid", this.rid)
            result.putBoolean("isBackButtonEnable", this.isBackButtonEnable)
            return result
        }

    override fun toString(): String {
        return "ActionEnterPasswordFragmentToEnterSmsCodeFragment(rid=$rid, isBackButtonEnable=$isBackButtonEnable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEnterPasswordToEnterSmsCode) return false
        if (this.rid != other.rid) return false
        if (this.isBackButtonEnable != other.isBackButtonEnable) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields with a multiplier of 31. For example, rid "a" has hash 97, so
        // the result is 31*97 + 0 = 3007.
        var result = rid.hashCode()
        result = (31 * result) + (if (isBackButtonEnable) 1 else 0)
        return result
    }
}
