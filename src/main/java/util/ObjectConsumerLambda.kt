/*
 * Wraps a callback with a nullable argument and passes each value straight to it.
 */
package util

internal class ObjectConsumerLambda(private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = callback.invoke(p1)
}
