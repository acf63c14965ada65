/*
 * Reacts to a tap on a trust person row. While the list is not blocked, it shows a menu of person
 * actions whose choices go to a TrustPersonActionListener. Otherwise it shows a warning that
 * explains the block.
 */
package bb

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrafen.krona.R
import app.viewbinding.ItemTrustPersonBinding
import com.cyrafen.krona.domain.model.TrustPerson
import com.cyrafen.krona.ui.fragments.main.persons.TrustPersonFragment
import util.showAlertDialog

class TrustPersonClickHandler(
    private val fragment: TrustPersonFragment
) : (TrustPerson, Int, ItemTrustPersonBinding) -> Unit {

    override operator fun invoke(person: TrustPerson, priority: Int, view: ItemTrustPersonBinding) {

        // This compares with false, so a null blocked value takes the warning branch, the same as
        // true.
        if (fragment.viewModel.blocked.value == false) {

            val actions = fragment.resources.getStringArray(R.array.trust_person_actions)

            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            val adb: AlertDialog? = builder.create()
            // The listener receives the same array that the menu displays. The priority and row
            // binding passed to invoke are not forwarded.
            builder.setItems(
                actions,
                TrustPersonActionListener(
                    actions = actions,
                    fragment = fragment,
                    person = person,
                    adb = adb
                )
            )
            builder.show()
        } else fragment.requireContext().showAlertDialog(
            title = fragment.getString(R.string.warning2),
            message = fragment.getString(R.string.trust_persons_block_info),
        )
    }
}
