/*
 * Navigation arguments for the add-access dialog. fromBundle requires all six keys, because none
 * has a default. title and buttonText must also hold non-null strings. id and email may hold null
 * as long as their keys exist.
 */
package ui.dialogs

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddAccessDialogArgs(

    val title: String,

    val buttonText: String,

    val id: String?,

    val email: String?,

    val canTransferRights: Boolean,

    val canRemoteSettings: Boolean

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAccessDialogArgs {

            // Set before any get call, so values unparcelled from the bundle resolve through this
            // class's loader.
            bundle.setClassLoader(AddAccessDialogArgs::class.java.classLoader)

            // An absent key and a present key holding null are rejected with different messages.
            val __title : String?

            if (bundle.containsKey("title")) {

                __title = bundle.getString("title")

                if (__title == null) {

                    // The message is joined from two pieces but reads as one sentence.
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but w".plus("""as passed a null value."""))
                }

            } else {

                throw IllegalArgumentException("Required argument \"title\" is missing and do".plus("""es not have an android:defaultValue"""))
            }

            val __buttonText : String?

            if (bundle.containsKey("buttonText")) {

                __buttonText = bundle.getString("buttonText")

                if (__buttonText == null) {

                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }

            } else {

                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }

            // id is nullable, so only an absent key throws; a key stored with a null value is
            // accepted.
            val __id : String?

            if (bundle.containsKey("id")) {

                __id = bundle.getString("id")

            } else {

                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }

            // email follows the same rule as id: the key must exist, but its value may be null.
            val __email : String?

            if (bundle.containsKey("email")) {

                __email = bundle.getString("email")

            } else {

                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            // getBoolean returns false when the key holds a non-boolean value, so only a missing
            // key is rejected here.
            val __canTransferRights : Boolean

            if (bundle.containsKey("canTransferRights")) {

                __canTransferRights = bundle.getBoolean("canTransferRights")

            } else {

                throw IllegalArgumentException("Required argument \"canTransferRights\" is mis".plus("""sing and does not have an android:defaultValue"""))
            }

            // Same rule as canTransferRights: the key is required, and its value falls back to
            // false if it is not a boolean.
            val __canRemoteSettings : Boolean

            if (bundle.containsKey("canRemoteSettings")) {

                __canRemoteSettings = bundle.getBoolean("canRemoteSettings")

            } else {

                throw IllegalArgumentException("Required argument \"canRemoteSettings\" is mis".plus("""sing and does not have an android:defaultValue"""))
            }

            // The checks run in field order, so the first missing or null argument in that order
            // is the one reported.
            return AddAccessDialogArgs(__title, __buttonText, __id,
                    __email, __canTransferRights, __canRemoteSettings)
        }
    }
}
