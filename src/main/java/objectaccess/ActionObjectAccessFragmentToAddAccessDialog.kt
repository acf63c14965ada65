/*
 * Navigation directions that open the add-access dialog from the object-access screen. They carry
 * a title, button text, an optional person id and email, and two rights flags. Each read of
 * arguments builds a fresh Bundle keyed by the property names.
 */
package objectaccess

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyrafen.krona.R

data class ActionObjectAccessFragmentToAddAccessDialog(
    val title: String,
    val buttonText: String,
    val id: String?,
    val email: String?,
    val canTransferRights: Boolean,
    val canRemoteSettings: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_objectAccessFragment_to_addAccessDialog

    @Suppress("KDocMissingDocumentation")
    override val arguments: Bundle
        get() {
            // A null id or email is still written, as a key with a null string value.
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("buttonText", this.buttonText)
            result.putString("id", this.id)
            result.putString("email", this.email)
            result.putBoolean("canTransferRights", this.canTransferRights)
            result.putBoolean("canRemoteSettings", this.canRemoteSettings)
            return result
        }
}
