/*
 * Builds the argument-free navigation action from the sign-in screen to the demo products screen.
 * The class itself cannot be instantiated.
 */
package com.cyrafen.krona.ui.fragments.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToDemoProductsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_demoProductsFragment)
    }
}
