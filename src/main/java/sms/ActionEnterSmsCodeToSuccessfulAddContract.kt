/*
 * Describes one navigation action from the SMS code entry screen to the successful-add-contract
 * screen, carrying a single isLogin flag. The navigation controller reads actionId to pick the
 * route and arguments for its data.
 */
package sms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

internal class ActionEnterSmsCodeToSuccessfulAddContract(
    private val isLogin: Boolean
) : NavDirections {

    /**
     * A new Bundle is built on every read, holding the flag under the key "isLogin".
     */
    override val arguments: Bundle get() {
        val out = Bundle()
        out.putBoolean("isLogin", isLogin)
        return out
    }

    override val actionId: Int = R.id.action_enterSmsCodeFragment_to_successfulAddContractFragment

    override fun toString(): String = buildString {
        append("ActionEnterSmsCodeFragmentToSuccessfulAddContractFragment(isLogin=")
        append(isLogin)
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEnterSmsCodeToSuccessfulAddContract) return false
        return isLogin == other.isLogin
    }

    /**
     * Maps true to 1 and false to 0, matching equals, which compares only isLogin.
     */
    override fun hashCode(): Int = if (isLogin) 1 else 0
}
