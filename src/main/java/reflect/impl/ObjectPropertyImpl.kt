/*
 * Represents a property that is read without receiver arguments. Both invoke and getPropertyValue
 * go through the getter that getterCache builds once. PropertyGetterImpl exposes that read as a
 * plain function and returns its owning property from t.
 */
package reflect.impl

import y.d

internal open class ObjectPropertyImpl<V : Any?> : ee.f0_2<V>, ce.j_2<V> {
    private val getterCache = ee.p0_2.b_2 { PropertyGetterImpl(this) }

    override fun u(): ee.f0_2.b_2<V> = getterCache()

    /**
     * Delegate object read reflectively from the property's backing field, or null when there is no such field.
     */
    private val lazyJavaField = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val field = s()
        val receiver = d.r(y, o())
        // Under PUBLICATION, concurrent first reads may each run this block, but only one result
        // is kept.
        try {
            // When the receiver is the ee.f0_2.z marker and o().N() is null, the read fails with a
            // message pointing to getDelegate().
            if (receiver === ee.f0_2.z && o().N() == null) {
                throw RuntimeException("'${this@ObjectPropertyImpl}' is not an extension property and thus " +
                        "getExtensionDelegate() is not going to work, use getDelegate() instead")
            }
            field?.get(receiver)
        } catch (ex: IllegalAccessException) {
            // An IllegalAccessException from the field read is rethrown wrapped in f9.h_2.
            throw f9.h_2(ex)
        }
    }

    constructor(container: ee.o, descriptor: je.c0_2) : super(container, descriptor)

    constructor(container: ee.o, name: String, signature: String, receiverInstance: Any?) : super(container, name, signature, receiverInstance)

    override fun invoke(): V = getPropertyValue()

    fun getPropertyValue(): V = u().call()

    class PropertyGetterImpl<out R : Any?>(val property: ObjectPropertyImpl<R>) : ee.f0_2.b_2<R>(), (() -> R) {
        override fun invoke(): R = property.getPropertyValue()

        override fun t(): ee.f0_2<*> = property
    }
}
