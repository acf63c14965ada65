/*
 * Describes the navigation step from the login screen to the password screen. The email travels as
 * a Bundle argument under the key "email", and equality and hashing depend only on the email.
 */
package app.editor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class ActionLoginToPasswordArgs(
    val email: String
) : NavDirections {
  override val actionId: Int = R.id.action_loginFragment_to_enterPasswordFragment

  /**
   * Builds a new Bundle on every read, so changing the returned Bundle does not change this
   * object.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }

  override fun toString(): String = "ActionLoginFragmentToEnterPasswordFragment(email=$email)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionLoginToPasswordArgs) return false
    if (email != other.email) return false
    return true
  }

  override fun hashCode(): Int = email.hashCode()
}
