/*
 * Holds a Meta, a category link string and a typed object list.
 */
package com.cyrafen.krona.domain.model

data class MainMeta<T>(
    val meta: Meta,
    val catLink: String,
    val objects: List<T>
)
