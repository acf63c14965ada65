/*
 * Each call returns ee.v0_2.b applied to owner.f().
 */
package reflect.impl

internal class ReturnTypeLambda(private val owner: ee.b0) : (() -> Any?) {
    override fun invoke(): Any? = ee.v0_2.b(owner.f())
}
