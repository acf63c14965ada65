/*
 * Maps c_2.f to the fixed text "Deprecated in Java" and returns that one-entry map from a(),
 * through the delegate from c.c.a.e.
 */
package annotation

import ge.f_2
import gf.d
import lf.g_2
import lf.x_2
import annotation.b_2
import annotation.c_2
import te.h_2
import xe.a_2

class DeprecatedAnnotationDescriptor(annotation: a_2?, c: h_2) :
    b_2(c, annotation, f_2.k.t) {

    private val allValueArguments by c.c.a.e {
        mapOf(c_2.f to x_2("Deprecated in Java"))
    }

    override fun a(): Map<d, g_2<*>> = allValueArguments
}
