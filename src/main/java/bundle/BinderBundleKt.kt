package bundle

import android.os.Bundle
import android.os.IBinder

/**
 * Inserts an IBinder value into the mapping of the given [Bundle], replacing
 * any existing value for the given key. The value may be null.
 *
 * @param key The key.
 * @param value An IBinder object, or `null`.
 *
 * @see Bundle.putBinder
 * @see Bundle.getBinder
 */
public fun putBinder(bundle: Bundle, key: String, value: IBinder?) = bundle.putBinder(key, value)
