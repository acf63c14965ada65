/*
 * Holds request settings plus mutable working state; toRequest builds a Request whose verbose flag
 * is also set when force is true.
 */
package config

import app.util.Key
import app.util.Request
import definitions.Defaults
import definitions.Entry
import registry.DefaultsRegistry

class RequestOptions(
        val verbose: Boolean,
        val strict: Boolean,
) {
    var changed: Boolean = false
    /**
     * Taken from the registry once, when the object is constructed.
     */
    val defaults: Defaults = DefaultsRegistry.root
    val entries = java.util.ArrayList<Entry>()
    val keys = HashSet<Key<*>>()


    /**
     * Возвращает объект запроса, созданный из данной конфигурации
     */
    fun toRequest(force: Boolean): Request =
            Request(verbose || force, strict)
}
