/*
 * Decides by the chosen item's text. A match with actions[0] calls openActionWithPerson; anything
 * else opens a confirmation whose positive button invokes RemoveContactHandler with Unit. In both
 * cases the list dialog adb is dismissed afterwards, if one was given.
 */
package bb

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.TrustPerson
import com.cyrafen.krona.ui.fragments.main.persons.TrustPersonFragment
import util.showAlertDialog

/**
 * The trusted person's action menu (R.array.trust_person_actions: edit, delete). Edit opens the
 * person's form; delete asks first and then removes the person through [RemoveContactHandler].
 */
class TrustPersonActionListener(
    private val actions: Array<String>,
    private val fragment: TrustPersonFragment,
    private val person: TrustPerson,
    private val adb: AlertDialog?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // This compares strings, not indexes, so any item whose text equals the first one also
        // takes the edit branch.
        if (actions[which] == actions[0]) {
            fragment.openActionWithPerson(person)
        } else {
            fragment.requireContext().showAlertDialog(
                title = fragment.getString(R.string.warning2),
                message = fragment.getString(R.string.trust_person_delete_question),
                positiveTitle = fragment.getString(R.string.delete),
                positiveListener = { RemoveContactHandler(fragment, person).invoke(Unit) }
            )
        }
        adb?.dismiss()
    }
}
