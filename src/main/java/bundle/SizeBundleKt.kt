package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Inserts a [Size] value into the mapping of the given [Bundle],
 * replacing any existing value for the given key. The value may be null.
 *
 * @param key   the key
 * @param value [Size] object, or `null`
 *
 * @see Bundle.putSize
 * @see Bundle.getSize
 */
public fun putSize(bundle: Bundle, key: String, value: Size?) = bundle.putSize(key, value)


/**
 * Inserts a [SizeF] value into the mapping of the given [Bundle],
 * replacing any existing value for the given key. The value may be null.
 *
 * @param key   the key
 * @param value [SizeF] object, or `null`
 *
 * @see Bundle.putSizeF
 * @see Bundle.getSizeF
 */
public fun putSizeF(bundle: Bundle, key: String, value: SizeF?) = bundle.putSizeF(key, value)
