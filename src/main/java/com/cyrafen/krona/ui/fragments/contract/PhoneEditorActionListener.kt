package com.cyrafen.krona.ui.fragments.contract

import android.view.KeyEvent
import android.widget.TextView
import com.cyrafen.krona.databinding.FragmentAddContractBinding

/**
 * The keyboard's action on the contract number does what the next button does, while that button
 * is enabled; the event is not consumed.
 */
class PhoneEditorActionListener(
    private val binding: FragmentAddContractBinding,
    val fragment: AddContractFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (binding.nextButton.isEnabled) binding.nextButton.performClick()
        return false
    }
}
