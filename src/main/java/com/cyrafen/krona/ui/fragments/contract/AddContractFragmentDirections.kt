/*
 * Builds the argument-free navigation action from the add contract screen to the phone entry
 * screen, reached only through the companion.
 */
package com.cyrafen.krona.ui.fragments.contract

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

class AddContractFragmentDirections private constructor() {
    companion object {
        fun actionAddContractFragmentToEnterPhoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addContractFragment_to_enterPhoneFragment)
    }
}
