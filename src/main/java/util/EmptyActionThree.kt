/*
 * A shared action that does nothing, usable wherever a callback is required.
 */
package util

object EmptyActionThree : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
