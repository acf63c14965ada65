/*
 * Declares a key that may expose a Kotlin type, which can be null.
 */
package classkey

import types.KotlinType

interface TypeHolder : KeyBase {
    val kotlinType: KotlinType?
}
