/*
 * Builds the argument-free navigation action from the security settings screen to the password
 * change screen. The private constructor leaves the companion as the only entry.
 */
package com.cyrafen.krona.ui.dialogs.security

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

/**
 * The routes out of the security settings screen.
 */
class ProfileSecurityFragmentDirections private constructor() {
    companion object {
        fun actionPasswordChangeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personSecurity_to_profileChangePasswordFragment)
    }
}
