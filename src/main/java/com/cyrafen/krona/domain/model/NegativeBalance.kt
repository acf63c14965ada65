/*
 * Pairs a contract with a sum, plus a mutable acknowledged flag.
 */
package com.cyrafen.krona.domain.model

class NegativeBalance(
    val contract: String,
    val sum: String
) {
    var acknowledged: Boolean = false
}
