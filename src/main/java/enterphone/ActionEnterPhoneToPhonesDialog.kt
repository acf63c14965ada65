/*
 * Navigation direction from the phone entry screen to the phones dialog, carrying the phone array
 * as a parcelable array in its argument bundle.
 */
package enterphone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Phone

class ActionEnterPhoneToPhonesDialog(
    val phones: Array<Phone>
) : NavDirections {

    override val actionId: Int = R.id.action_enterPhoneFragment_to_phonesDialog

    /**
     * Builds a new Bundle on every read and stores the phones under the key "phones", which the
     * dialog must read back by that same key.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("phones", phones) }

    override fun toString(): String =
        "ActionEnterPhoneFragmentToPhonesDialog(phones=" + phones.contentToString() + ')'

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionEnterPhoneToPhonesDialog) {
            return false
        }
        // Arrays are compared by reference.
        return phones == other.phones
    }

    override fun hashCode(): Int = phones.contentHashCode()
}
