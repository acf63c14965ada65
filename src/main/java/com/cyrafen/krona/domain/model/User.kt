/*
 * Keeps the login and logged-in flag. uuid and mac are accepted by the constructor but not stored.
 */
package com.cyrafen.krona.domain.model

import android.net.Uri

class User(val login: String, uuid: String, mac: String, val isLogged: Boolean) {
    var avatarUri: Uri? = null
}
