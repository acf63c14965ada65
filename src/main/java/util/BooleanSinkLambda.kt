/*
 * One shared Boolean callback that discards its argument, for places needing a listener without a
 * reaction.
 */
package util

internal object BooleanSinkLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { /* noop */ }
}
