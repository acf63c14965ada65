/*
 * Holds a current page and a page total, both mutable and nullable.
 */
package com.cyrafen.krona.domain.model

class Pages(
    var currentPage: Int?,
    var totalPages: Int?
)
