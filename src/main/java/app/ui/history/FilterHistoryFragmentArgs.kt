/*
 * Carries the required date argument for the history filter screen and rebuilds it from a Bundle,
 * throwing rather than returning a partial object.
 */
package app.ui.history

import android.os.Bundle
import android.os.Parcelable
import com.cyrafen.krona.domain.model.FilteredDate
import java.io.Serializable
import androidx.navigation.NavArgs

data class FilterHistoryFragmentArgs(
    val date: FilteredDate
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        private const val DATE = "date"

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterHistoryFragmentArgs {
            // The class loader is set first so the stored date value can be unpacked; fromBundle
            // then throws IllegalArgumentException when the key is absent or holds null, and
            // UnsupportedOperationException if FilteredDate is neither Parcelable nor
            // Serializable.
            bundle.classLoader = FilterHistoryFragmentArgs::class.java.classLoader
            return with(bundle) {
                FilterHistoryFragmentArgs(
                    date = if(!containsKey(DATE))
                        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
                    else if (!Parcelable::class.java.isAssignableFrom(FilteredDate::class.java)
                        && !Serializable::class.java.isAssignableFrom(FilteredDate::class.java))
                        throw UnsupportedOperationException("${FilteredDate::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    else (get(DATE) as FilteredDate?)
                        ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                )
            }
        }
    }
}
