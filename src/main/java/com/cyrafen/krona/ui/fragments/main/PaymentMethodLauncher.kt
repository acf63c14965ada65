/*
 * Used as a callback that takes an agreement number. It logs the add-funds action, then opens the
 * payment method dialog with the number stored under the "agreementNumber" key.
 */
package com.cyrafen.krona.ui.fragments.main

import util.trackAction as logAction
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R

class PaymentMethodLauncher(
    private val fragment: MainFragment
) : (String) -> Unit {
    override fun invoke(contract: String) {
        fragment.logAction(R.string.analytics_action_add_funds_in_agreements)
        fragment.findNavController()
            .navigate(
                R.id.action_mainFragment_to_paymentMethodDialog,
                Bundle().apply { putString("agreementNumber", contract) },
                null
            )
    }
}
