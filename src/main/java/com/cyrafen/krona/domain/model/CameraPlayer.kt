/*
 * Value holder for a player's id, name, access token and auth object, compared and hashed over all
 * four fields.
 */
package com.cyrafen.krona.domain.model

class CameraPlayer(val id: String, val name: String, val accessToken: String, val auth: Auth){
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + accessToken.hashCode()
        // Whether two players with the same id, name and token match depends on the hashCode and
        // equals of auth itself.
        result = 31 * result + auth.hashCode()
        return result
    }



    override fun toString(): String {
        return "CameraPlayer(id=$id, name=$name, accessToken=$accessToken, auth=$auth)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPlayer) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (accessToken != other.accessToken) return false
        if (auth != other.auth) return false

        return true
    }


}
