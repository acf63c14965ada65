/*
 * Observable property delegate: after each assignment, even of an equal value, it calls every
 * listener in holder.listeners, in iteration order.
 */
package delegates

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListenerDelegate(
    val value: Any?,
    initialValue: Any?,
    val holder: ListenerHolder
) : ObservableProperty<Any?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        for (listener in holder.listeners) listener()
    }
}
