package se

import xf.a0_2

/**
 * Holds the a0_2 given as type in field a, together with the flag b.
 */
class j_2(type: a0_2, @JvmField val b: Boolean) {
    @JvmField
    val a: a0_2 = type
}
