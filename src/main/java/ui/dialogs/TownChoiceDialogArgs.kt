/*
 * Rebuilds a town choice dialog's arguments from a Bundle: an array of RegionsToConnect and the
 * chousenRegion string. fromBundle reads regions first, then chousenRegion. It throws
 * IllegalArgumentException at the first missing key or null value, so a returned instance has both
 * fields set.
 */
package ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.RegionsToConnect

/**
 * The regions array makes the generated equals and hashCode compare it by reference.
 */
data class TownChoiceDialogArgs(
    val regions: Array<RegionsToConnect>,
    val chousenRegion: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TownChoiceDialogArgs {
            // Set before the parcelable array is read, so RegionsToConnect entries are restored
            // with this app's class loader.
            bundle.classLoader = TownChoiceDialogArgs::class.java.classLoader
            val __regions: Array<RegionsToConnect>?
            when {
                bundle.containsKey("regions") -> {
                    // A missing key and a null array throw different messages. An element of
                    // another type throws ClassCastException instead.
                    val inRegions = bundle.getParcelableArray("regions")?.map { it as RegionsToConnect }?.toTypedArray()
                    if (inRegions != null) {
                        __regions  = inRegions
                    } else {
                        throw IllegalArgumentException("Argument \"regions\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"regions\" is missing and does not have an android:defaultValue")
            }
            val __chousenRegion : String
            when {
                bundle.containsKey("chousenRegion") -> {
                    val inChousenRegion = bundle.getString("chousenRegion")
                    if (inChousenRegion != null) {
                        __chousenRegion  = inChousenRegion
                    } else {
                        throw IllegalArgumentException("Argument \"chousenRegion\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"chousenRegion\" is missing and does not have an android:defaultValue")
            }
            return TownChoiceDialogArgs(__regions, __chousenRegion)
        }
    }
}
