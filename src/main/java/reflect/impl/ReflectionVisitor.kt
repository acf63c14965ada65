/*
 * Maps descriptors to reflection objects bound to one container. A property descriptor selects one
 * of six classes, based on whether I() holds and on how many of C() and N() are non-null. Visits
 * b, e and h forward to g, which builds ee.t_2, and the other visits return null.
 */
package reflect.impl

internal open class ReflectionVisitor(val container: ee.o) : je.l_2<Any?, Unit> {
    override fun a(descriptor: je.c0_2, data: Unit): Any {
        // Counts the non-null results of C() and N(), giving 0, 1 or 2. For example, C() set with
        // N() null gives 1, which picks w_2 when I() holds and d0_2 otherwise.
        val accessorCount = (if (descriptor.C() != null) 1 else 0) + (if (descriptor.N() != null) 1 else 0)
        if (descriptor.I()) {
            when (accessorCount) {
                0 -> return ee.u_2<Any?>(container, descriptor)
                1 -> return ee.w_2<Any?, Any?>(container, descriptor)
                2 -> return ee.x_2<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            when (accessorCount) {
                0 -> return ObjectPropertyImpl<Any?>(container, descriptor)
                1 -> return ee.d0_2<Any?, Any?>(container, descriptor)
                2 -> return ee.e0_2<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw jd.f_2("Unsupported property: $descriptor", 1)
    }

    override fun b(descriptor: je.e0_2, data: Unit): Any = g(descriptor, data)

    override fun c(descriptor: je.e_2, data: Unit): Any? = null

    override fun d(descriptor: je.z, data: Unit): Any? = null

    override fun e(descriptor: je.i_2, data: Unit): Any = g(descriptor, data)

    override fun f(descriptor: je.o0_2, data: Unit): Any? = null

    override fun g(descriptor: je.q_2, data: Unit): Any = ee.t_2(container, descriptor)

    override fun h(descriptor: je.d0_2, data: Unit): Any = g(descriptor, data)

    override fun i(descriptor: je.f0_2, data: Unit): Any? = null

    override fun j(descriptor: je.r0_2, data: Unit): Any? = null

    override fun k(descriptor: je.u_2, data: Unit): Any? = null

    override fun l(descriptor: je.w_2, data: Unit): Any? = null

    override fun m(descriptor: je.n0_2, data: Unit): Any? = null
}
