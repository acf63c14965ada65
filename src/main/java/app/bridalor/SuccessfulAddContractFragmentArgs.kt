/*
 * Holds the one required isLogin flag for a navigation destination. fromBundle rebuilds it from a
 * Bundle and throws IllegalArgumentException when the key is absent.
 */
package app.bridalor

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A class implementing the [NavArgs] interface.
 */
public data class SuccessfulAddContractFragmentArgs(
  public val isLogin: Boolean
) : NavArgs {
  public override fun toString(): String = "SuccessfulAddContractFragmentArgs(isLogin=$isLogin)"
  public companion object {
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun fromBundle(bundle: Bundle): SuccessfulAddContractFragmentArgs {
      bundle.classLoader = SuccessfulAddContractFragmentArgs::class.java.classLoader
      val __isLogin : Boolean
      // The key is checked first because getBoolean returns false for a missing key, which would
      // hide that the argument was never passed.
      if (bundle.containsKey("isLogin")) {
        __isLogin = bundle.getBoolean("isLogin")
      } else {
        throw IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue")
      }
      return SuccessfulAddContractFragmentArgs(__isLogin)
    }
  }
}
