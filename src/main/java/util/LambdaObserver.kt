/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality goes by the wrapped lambda, so two
 * wrappers around the same lambda are equal, letting a fresh wrapper match one passed to
 * removeObserver.
 */
package util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LambdaObserver<T>(
    private val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    override fun hashCode() = callback.hashCode()
    override fun getFunctionDelegate(): Function<*> = callback
    override fun onChanged(value: T) = callback.invoke(value)
}
