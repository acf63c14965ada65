/*
 * Creates view holders for person rows whose click asks the user to confirm removing that person's
 * access. The confirmation appears only when canManagePerson accepts the row's fromUser. Its
 * positive button calls deletePerson, which reloads the list when the repository returns a
 * message.
 */
package objectaccess

import app.viewbinding.ItemPersonsAccessBinding
import adapters.PersonsAccessViewHolder
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.access.ObjectAccessFragment
import util.showAlertDialog

class PersonItemViewHolderFactory(
    private val fragment: ObjectAccessFragment
) : (ItemPersonsAccessBinding) -> PersonsAccessViewHolder {
    override fun invoke(binding: ItemPersonsAccessBinding): PersonsAccessViewHolder {
        return PersonsAccessViewHolder(binding = binding) { item ->
            if (fragment.viewModel.canManagePerson(item.fromUser)) {
                // facilityCode is read once, when the view model is built, so the message shows an
                // empty code if facility info was not loaded then. A null person id is sent to
                // deletePerson as an empty string.
                fragment.requireContext().showAlertDialog(
                    title = fragment.getString(R.string.object_access_delete_person),
                    message = fragment.getString(
                        R.string.object_access_delete_info,
                        fragment.viewModel.facilityCode,
                        item.email
                    ),
                    positiveTitle = fragment.getString(R.string.delete),
                    negativeTitle = fragment.getString(R.string.cancel),
                    positiveListener = {
                        fragment.viewModel.deletePerson(item.id.orEmpty())
                    }
                )
            }
        }
    }
}
