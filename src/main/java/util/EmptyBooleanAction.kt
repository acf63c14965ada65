/*
 * A single no-op (Boolean) -> Unit callback that ignores its argument.
 */
package util

object EmptyBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
