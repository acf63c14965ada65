/*
 * Wraps a single read-only integer value.
 */
package com.cyrafen.krona.domain.model

class Counter(val value: Int)
