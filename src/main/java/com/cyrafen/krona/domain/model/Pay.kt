package com.cyrafen.krona.domain.model

/**
 * A suggested payment amount. isNotEnable is false only for the option the user picked, whose
 * button is then disabled; the other options stay clickable.
 */
class Pay(
    val amount: String,
    val description: String
) {
    var isNotEnable: Boolean = true

    val enabled: Boolean
        get() = isNotEnable
}
