/*
 * Handles a chosen position on the security interface screen. It rebuilds the two-item list with
 * the matching entry marked, scrolls to that position and updates the interaction label.
 */
package app.security

import com.cyrafen.krona.domain.model.SecurityInterface
import com.cyrafen.krona.ui.fragments.security.SecurityInterfaceFragment

class SecurityTypeSelector (
    private val fragment: SecurityInterfaceFragment
) : Function1<Int, Unit>{

    override fun invoke(position: Int) {

        // Position 0 marks the first entry and 1 the second. Any other position marks neither.
        val controls = listOf(
            SecurityInterface(true, position == 0),
            SecurityInterface(false, position == 1),
        )

        fragment.binding.interfaceList.scrollToPosition(position)
        val adapter = fragment.adapter
        adapter.submitList(controls)

        fragment.updateInteractionLabel(position)
    }
}
