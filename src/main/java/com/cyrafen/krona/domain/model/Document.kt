/*
 * Describes one document with its file, size, image, section and cites; isFirstInSection is the
 * only mutable field and starts as false unless it is set.
 */
package com.cyrafen.krona.domain.model

data class Document(
    val description: String,
    val file: String,
    val fileSize: String,
    val id: Int,
    val image: String,
    val name: String,
    val resourceUri: String,
    val section: String,
    val cites: List<Cites>,
    var isFirstInSection: Boolean = false,
    val isDocument: Boolean
)
