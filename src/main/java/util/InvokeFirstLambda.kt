/*
 * Wraps one action and forwards every invoke to it unchanged.
 */
package util

class InvokeFirstLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
