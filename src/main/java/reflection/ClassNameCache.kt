package reflection

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val nameCache = ConcurrentHashMap<KClass<*>, String>()

/**
 * Returns the JVM name of the class that this [KClass] represents.
 *
 * Results of this call are cached, so it may be called repeatedly with small overhead.
 */
fun KClass<*>.getFullName(): String {
    // Concurrent misses may each compute and store the name, but every thread stores the same
    // value.
    return nameCache[this] ?: java.name.also { nameCache[this] = it }
}
