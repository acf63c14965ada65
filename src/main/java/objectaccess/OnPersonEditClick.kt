/*
 * Opens the add-access dialog in edit mode for a tapped person row, prefilled with that person's
 * id, email and rights. Navigation happens only when the view model's canManagePerson accepts the
 * row's fromUser; otherwise the tap does nothing.
 */
package objectaccess

import androidx.navigation.fragment.findNavController
import app.viewbinding.ItemPersonsAccessBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.PersonsAccess
import com.cyrafen.krona.ui.fragments.access.ObjectAccessFragment

/**
 * Handle showing add dialog to edit person's access to object.
 */
class OnPersonEditClick(
    private val fragment: ObjectAccessFragment
) : (PersonsAccess, Int, ItemPersonsAccessBinding) -> Unit {
    override fun invoke(item: PersonsAccess, index: Int, binding: ItemPersonsAccessBinding) {
        // canManagePerson always passes on a root facility. Elsewhere fromUser must equal the
        // current login and rootAllowed must be true, so while rootAllowed is false a non-root
        // facility blocks every edit.
        if (fragment.viewModel.canManagePerson(item.fromUser)) {
            // The admin flag feeds canTransferRights and manage feeds canRemoteSettings.
            val action = ActionObjectAccessFragmentToAddAccessDialog(
                title = fragment.getString(R.string.add_access_edit_person),
                buttonText = fragment.getString(R.string.save),
                id = item.id,
                email = item.email,
                canTransferRights = item.admin,
                canRemoteSettings = item.manage
            )
            fragment.findNavController().navigate(action)
        }
    }
}
