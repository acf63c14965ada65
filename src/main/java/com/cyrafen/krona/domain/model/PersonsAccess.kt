package com.cyrafen.krona.domain.model

/**
 * A user's access to the facility. id is the pass key, set after mapping; canEditCard is filled
 * in by the screen for the cards the signed-in user may change.
 */
data class PersonsAccess(
    val email: String,
    val admin: Boolean,
    val manage: Boolean,
    val createAt: String,
    val fromUser: String
) {
    var id: String? = null
    var canEditCard: Boolean = false

    val isAdmin: Boolean
        get() = admin
}
