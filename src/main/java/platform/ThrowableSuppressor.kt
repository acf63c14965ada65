/*
 * Attaches suppressed exceptions through a reflectively found Throwable.addSuppressed and supplies
 * the default Strategy; both members are open for subclasses to replace.
 */
package platform

import strategy.DefaultStrategy
import strategy.Strategy
import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) = try {
        // When the holder found no matching method, the null check skips the invocation and
        // nothing is recorded.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
        Unit
    } catch (throwable: Throwable) {
        throwable.rethrow()
    }

    open fun newStrategy(): Strategy = DefaultStrategy()

    private fun Throwable.rethrow(): Nothing = throw this

    object AddSuppressedHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            // The lookup runs once, when the holder object is first accessed.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" &&
                        it.parameterTypes.run { size == 1 && this[0] == Throwable::class.java }
            }
            // The getSuppressed lookup runs, but its result is not kept.
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
