/*
 * Removes one trust person when invoked. It records an analytics action, then deletes the person
 * through the view model's repository in a coroutine, with loading set around the call.
 */
package bb

import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.TrustPerson
import com.cyrafen.krona.ui.fragments.main.persons.TrustPersonFragment
import util.trackAction as sendAnalytics

class RemoveContactHandler(
    private val fragment: TrustPersonFragment,
    private val person: TrustPerson
) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        fragment.sendAnalytics(R.string.analytics_action_remove_contact)
        val viewModel = fragment.viewModel
        viewModel.run {
            launch {
                setLoading(true)
                repository.deleteTrustPerson(person)
                // Not reached if deleteTrustPerson throws.
                setLoading(false)
            }
        }
    }
}
