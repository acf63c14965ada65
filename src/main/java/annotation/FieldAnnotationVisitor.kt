package annotation

import je.c0_2
import xe.n_2

/**
 * Receives a Java field together with its descriptor.
 */
fun interface FieldAnnotationVisitor {
    fun visitField(field: n_2, descriptor: c0_2)

    /**
     * Ignores every field; use it where a visitor is required but nothing is collected.
     */
    object NoOpFieldVisitor : FieldAnnotationVisitor {
        override fun visitField(field: n_2, descriptor: c0_2) {}
    }
}
