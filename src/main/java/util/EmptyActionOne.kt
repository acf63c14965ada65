/*
 * A shared action that does nothing, for places requiring a callback.
 */
package util

object EmptyActionOne : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
