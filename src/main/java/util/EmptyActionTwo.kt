/*
 * A shared no-op action for callers that must pass some callback.
 */
package util

object EmptyActionTwo : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
