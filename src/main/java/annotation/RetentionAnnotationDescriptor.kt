/*
 * Builds the argument map that a() returns, with c_2.h as its only possible key.
 */
package annotation

import ge.f_2
import gf.d
import lf.g_2
import annotation.b_2
import annotation.c_2
import te.h_2
import xe.a_2
import xe.m_2

class RetentionAnnotationDescriptor(
    annotation: a_2,
    c: h_2
) : b_2(c, annotation, f_2.k.C) {

    private val allValueArguments by c.c.a.e {
        // The map stays empty when this.c is not an m_2 or when any step of the lookup chain
        // yields null.
        val retention = (this.c as? m_2)?.a()?.h()?.let { re.d.b[it] } ?: return@e emptyMap()
        mapOf(c_2.h to lf.k_2(gf.a_2.l(f_2.k.B), d.n(retention.name)))
    }

    override fun a(): Map<d, g_2<*>> = allValueArguments
}
