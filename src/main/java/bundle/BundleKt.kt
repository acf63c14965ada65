/*
 * Builds an Android Bundle from key-value pairs by checking each value's runtime type and calling
 * the matching typed put method. Branch order matters because one value can pass several checks,
 * and the first match wins: a Bundle is also Parcelable, and String is also Serializable. Any type
 * with no branch throws IllegalArgumentException.
 */
package bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The Bundle is presized to the number of pairs. A repeated key overwrites the earlier entry, so
 * the last pair with that key wins.
 */
public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    pairs.forEach { (first, value) ->
        when (value) {
            null -> putString(first, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(first, value)
            is Byte -> putByte(first, value)
            is Char -> putChar(first, value)
            is Double -> putDouble(first, value)
            is Float -> putFloat(first, value)
            is Int -> putInt(first, value)
            is Long -> putLong(first, value)
            is Short -> putShort(first, value)

            // References
            is Bundle -> putBundle(first, value)
            is CharSequence -> putCharSequence(first, value)
            is Parcelable -> putParcelable(first, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(first, value)
            is ByteArray -> putByteArray(first, value)
            is CharArray -> putCharArray(first, value)
            is DoubleArray -> putDoubleArray(first, value)
            is FloatArray -> putFloatArray(first, value)
            is IntArray -> putIntArray(first, value)
            is LongArray -> putLongArray(first, value)
            is ShortArray -> putShortArray(first, value)

            // Reference arrays
            is Array<*> -> {
                // The element type is read from the array's runtime class, because the generic
                // argument is erased; an array class always has a component type.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // Checks run from most to least specific. A String array must reach the String
                    // branch before the CharSequence one, and Serializable comes last to catch
                    // other object arrays, such as Array<Int>.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(first, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(first, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(first, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        // The whole array is stored as one Serializable value.
                        putSerializable(first, value)
                    }
                    else -> {
                        // For example, an Array<Any> has Object as its component type, which
                        // passes none of the checks and ends up here.
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$first\"")
                    }
                }
            }
            is Serializable -> putSerializable(first, value)
            is IBinder -> putBinder(this, first, value)
            is Size -> putSize(this, first, value)
            is SizeF -> putSizeF(this, first, value)
            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                        "Illegal value type $valueType for key \"$first\"")
            }
        }
    }
}
