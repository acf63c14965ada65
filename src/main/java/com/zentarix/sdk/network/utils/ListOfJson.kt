package com.zentarix.sdk.network.utils

import kotlin.reflect.KClass
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Exposes List<T> as a ParameterizedType whose single type argument comes from wrapped.java. It
 * has no owner type.
 */
class ListOfJson<T : Any>(
    wrapper: KClass<T>
) : ParameterizedType {
    private val wrapped: KClass<*> = wrapper

    override fun getRawType(): Class<List<*>> =
        List::class.java

    override fun getOwnerType(): Nothing? =
        null

    override fun getActualTypeArguments(): Array<out Type> =
        arrayOf<Type>(wrapped.java)
}
