/*
 * Runs two actions as one, first then second; if first throws, second is skipped.
 */
package util

internal class InvokeBothLambda(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {

    override fun invoke() {
        first()
        second()
    }
}
