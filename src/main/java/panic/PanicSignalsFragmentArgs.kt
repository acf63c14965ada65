/*
 * Holds the signals array and ktsName navigation arguments, built from a Bundle by fromBundle,
 * which throws IllegalArgumentException when either key is absent or holds null. Equality, hashing
 * and the string form all use the array's contents, so two instances whose signals match element
 * by element in the same order, and whose ktsName values match, are equal even when they hold
 * different array objects.
 */
package panic

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyrafen.krona.domain.model.Signal

class PanicSignalsFragmentArgs(val signals: Array<Signal>, val ktsName: String) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): PanicSignalsFragmentArgs {
            // Sets the bundle's class loader so that the Signal parcelables can be unmarshalled
            // with this app's classes.
            bundle.classLoader = PanicSignalsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("signals")) {
                throw IllegalArgumentException("Required argument \"signals\" is missing and does not have an android:defaultValue")
            }
            val signals = bundle.getParcelableArray("signals")?.let {
                val list = ArrayList<Signal>(it.size)
                for (p in it) {
                    // Each element is cast to Signal, so any other Parcelable type fails here with
                    // ClassCastException.
                    list.add(p as Signal)
                }
                list.toTypedArray()
            } ?: throw IllegalArgumentException("Argument \"signals\" is marked as non-null but was passed a null value.")
            val ktsName: String?
            if (bundle.containsKey("ktsName")) {
                ktsName = bundle.getString("ktsName")
                if (ktsName == null) {
                    throw IllegalArgumentException("Argument \"ktsName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ktsName\" is missing and does not have an android:defaultValue")
            }
            return PanicSignalsFragmentArgs(signals, ktsName)
        }
    }

    override fun toString() = "PanicSignalsFragmentArgs(signals=${signals.contentToString()}, ktsName=$ktsName)"

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PanicSignalsFragmentArgs)
            return false

        val o = other as PanicSignalsFragmentArgs

        if (!signals.contentEquals(o.signals))
            return false
        if (ktsName != o.ktsName)
            return false
        return true
    }

    override fun hashCode(): Int {
        var r = signals.contentHashCode()
        // For example, a contentHashCode of 7 and a ktsName hash of 2 give 7 * 31 + 2 = 219.
        r = r * 31 + ktsName.hashCode()
        return r
    }
}
