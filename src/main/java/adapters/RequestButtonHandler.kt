/*
 * Click listener that ignores the clicked view and passes its contract to holder.onContractAction
 * with the fixed tag "requestButton".
 */
package adapters

import android.view.View
import com.cyrafen.krona.domain.model.Contract

class RequestButtonHandler(
    val holder: ContractViewHolder,
    val contract: Contract,
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.onContractAction(contract, "requestButton")
    }
}
