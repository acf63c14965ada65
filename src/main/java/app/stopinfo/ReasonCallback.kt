/*
 * Declares a single callback that receives the Reason a user picked.
 */
package app.stopinfo

import com.cyrafen.krona.domain.model.Reason

interface ReasonCallback {
    fun onReasonSelected(reason: Reason)
}
