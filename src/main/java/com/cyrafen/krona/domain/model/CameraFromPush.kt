/*
 * Pairs a camera push action with the camera it refers to.
 */
package com.cyrafen.krona.domain.model

class CameraFromPush(val cameraPushAction: CameraPushAction, val cameraInfo: CameraInfo) {

    override fun toString(): String {
        return "CameraFromPush(cameraPushAction=$cameraPushAction, cameraInfo=$cameraInfo)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraFromPush) return false

        // CameraPushAction keeps reference equality. Two instances match only when they hold the
        // same action object and CameraInfo values that are equal field by field.
        if (cameraPushAction != other.cameraPushAction) return false
        if (cameraInfo != other.cameraInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cameraPushAction.hashCode()
        result = 31 * result + cameraInfo.hashCode()
        return result
    }
}
