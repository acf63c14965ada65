/*
 * Serves as the container for local functions, lambdas and similar declarations. Most overrides
 * throw the unsupported-introspection error through throwUnsupported, while o(index) returns null
 * instead.
 */
package reflect.impl

internal object LocalFunctionContainer : ee.o() {
    fun throwUnsupported(): Nothing =
            throw jd.f_2("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
                    "is not yet fully supported in Kotlin reflection", 1)

    override fun f(): Class<*> = throwUnsupported()

    override fun o(index: Int): je.c0_2? = null

    override fun n(scope: gf.d): Collection<je.q_2> = throwUnsupported()

    override fun s(scope: gf.d): Collection<je.c0_2> = throwUnsupported()

    override fun m(): Collection<je.i_2> = throwUnsupported()
}
