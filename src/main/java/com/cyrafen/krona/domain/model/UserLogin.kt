/*
 * Declares an empty class with no properties and no behaviour.
 */
package com.cyrafen.krona.domain.model

class UserLogin {
}
