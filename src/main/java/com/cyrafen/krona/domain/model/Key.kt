/*
 * Holds one key string; as a plain class, it is compared by identity.
 */
package com.cyrafen.krona.domain.model

class Key(
        val key : String,
)
