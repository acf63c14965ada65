/*
 * Holds the required isDarkMode navigation argument for the security interface screen and rebuilds
 * it from a Bundle. Equality and hashing depend only on the flag.
 */
package app.security

import android.os.Bundle
import androidx.navigation.NavArgs

class SecurityInterfaceFragmentArgs(
  val isDarkMode: Boolean,
) : NavArgs {
  override fun toString(): String = "SecurityInterfaceFragmentArgs(isDarkMode=$isDarkMode)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SecurityInterfaceFragmentArgs) return false
    if (isDarkMode != other.isDarkMode) return false
    return true
  }

  /**
   * true hashes to 1 and false to 0, which agrees with equals.
   */
  override fun hashCode(): Int = if (isDarkMode) 1 else 0

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecurityInterfaceFragmentArgs {
      bundle.classLoader = SecurityInterfaceFragmentArgs::class.java.classLoader
      val __isDarkMode : Boolean
      // Checks for the key first because getBoolean returns false for a missing key, which would
      // hide the absence.
      if (bundle.containsKey("isDarkMode")) {
        __isDarkMode = bundle.getBoolean("isDarkMode")
      } else {
        // A missing key is an error, since no default value is defined.
        throw IllegalArgumentException("Required argument \"isDarkMode\" is missing and does not have an android:defaultValue")
      }
      return SecurityInterfaceFragmentArgs(__isDarkMode)
    }
  }
}
