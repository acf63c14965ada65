/*
 * Click handler that copies the phones into an array, wraps them in a direction and navigates the
 * fragment's controller to the phones dialog.
 */
package enterphone

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.domain.model.Phone
import com.cyrafen.krona.ui.fragments.phone.EnterPhoneFragment

class OpenPhonesDialogListener(val phones: List<Phone>, val fragment: EnterPhoneFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The direction holds an Array because the bundle stores phones with putParcelableArray,
        // so the list is copied first.
        val phonesArray = phones.toTypedArray()
        val action = ActionEnterPhoneToPhonesDialog(phonesArray)
        fragment.findNavController().navigate(action)
    }
}
