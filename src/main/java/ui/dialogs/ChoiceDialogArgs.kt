/*
 * Rebuilds a choice dialog's arguments from a Bundle: a list of ObjectChoice items, an optional
 * extChoice, an isContract flag and a title. fromBundle reads the keys one after another and
 * throws IllegalArgumentException at the first required key that is absent or at the first
 * non-null value that is null. It therefore returns only when all four keys are present.
 */
package ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.ObjectChoice
import java.io.Serializable

/**
 * Because list is an Array, the generated equals and hashCode compare it by reference rather than
 * by contents.
 */
data class ChoiceDialogArgs(
    val list: Array<ObjectChoice>,
    val extChoice: ObjectChoice?,
    val isContract: Boolean,
    val title: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoiceDialogArgs {
            // Set before any read, so the parcelable ObjectChoice entries are restored with this
            // app's class loader.
            bundle.classLoader = ChoiceDialogArgs::class.java.classLoader
            val __list: Array<ObjectChoice>?
            if (bundle.containsKey("list")) {
                // Each element is cast to ObjectChoice, so an element of another type throws
                // ClassCastException. An empty array gives an empty list, which is accepted.
                val inList = bundle.getParcelableArray("list")?.map { it as ObjectChoice }?.toTypedArray()
                if (inList != null) {
                    __list = inList
                } else {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            // The extChoice key must be present, but its value may be null. isContract and title
            // are checked inside this branch, so a missing extChoice is reported before either of
            // them.
            if (bundle.containsKey("extChoice")) {
                // This tests the ObjectChoice class rather than the stored value. It only decides
                // whether the raw value may be cast; otherwise it throws
                // UnsupportedOperationException.
                val extChoice = if (Parcelable::class.java.isAssignableFrom(ObjectChoice::class.java) ||
                    Serializable::class.java.isAssignableFrom(ObjectChoice::class.java)) {
                    bundle.get("extChoice") as ObjectChoice?
                } else {
                    throw UnsupportedOperationException(ObjectChoice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                val __isContract : Boolean
                when {
                    bundle.containsKey("isContract") -> {
                        __isContract = bundle.getBoolean("isContract")
                    }
                    else -> throw IllegalArgumentException("Required argument \"isContract\" is missing and does not have an android:defaultValue")
                }
                val __title : String
                when {
                    bundle.containsKey("title") -> {
                        val inTitle = bundle.getString("title")
                        if (inTitle != null) {
                            __title  = inTitle
                        } else {
                            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                        }
                    }
                    else -> throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
                return ChoiceDialogArgs(__list, extChoice, __isContract, __title)
            } else {
                throw IllegalArgumentException("Required argument \"extChoice\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
