package se

/**
 * Extends ke.c_2 with one method, g, which returns a Boolean.
 */
interface h_2 : ke.c_2 {
    fun g(): Boolean
}
