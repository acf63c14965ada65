/*
 * Holds a position alongside an optional camera list. Equality compares the lists element by
 * element through the equals of CameraInfo.
 */
package com.cyrafen.krona.domain.model

class Cameras (var position: Int, val cameraList: List<CameraInfo>?){
    override fun toString(): String {
        return "Cameras(position=$position, cameraList=$cameraList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cameras) return false

        if (position != other.position) return false
        if (cameraList != other.cameraList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        // A null list adds 0 to the hash.
        result = 31 * result + (cameraList?.hashCode() ?: 0)
        return result
    }


}
