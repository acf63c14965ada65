/*
 * Generic holder pairing a title with a list of items of type T.
 */
package com.cyrafen.krona.domain.model

class Main<T>(
    val title: String,
    label: String,
    val items: List<T>
)
