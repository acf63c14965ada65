/*
 * Navigation arguments holding one required Zone under the key "kts". fromBundle throws in three
 * cases: the key is absent, Zone is neither Parcelable nor Serializable, or the stored value is
 * null.
 */
package ui.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.cyrafen.krona.domain.model.Zone

data class KtsCheckDialogArgs(

    val kts: Zone

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): KtsCheckDialogArgs {

            bundle.setClassLoader(KtsCheckDialogArgs::class.java.classLoader)

            val __kts : Zone?

            if (bundle.containsKey("kts")) {

                // This tests the Zone class, not the stored value. It decides whether reading
                // through bundle.get and casting is allowed at all.
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java) or java.io.Serializable::class.java.isAssignableFrom(Zone::class.java)) {

                    // The cast is nullable, so a stored null passes here and is rejected below. A
                    // stored value of another type throws ClassCastException.
                    __kts = bundle.get("kts") as Zone?

                } else {

                    throw UnsupportedOperationException(Zone::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {

                throw IllegalArgumentException("Required argument \"kts\" is missing and do".plus("""es not have an android:defaultValue"""))
            }

            // This check runs after the type branch, so a present key holding null ends here.
            if (__kts == null) {

                throw IllegalArgumentException("Argument \"kts\" is marked as non-null but w".plus("""as passed a null value."""))
            }

            return KtsCheckDialogArgs(__kts)
        }
    }
}
