/*
 * Callback that receives the picked ObjectChoice and a flag telling whether it concerns a
 * contract.
 */
package app.choice

import com.cyrafen.krona.domain.model.ObjectChoice

interface ChoiceListener {
    fun onChoiceSelected(isContract: Boolean, choice: ObjectChoice)

}
