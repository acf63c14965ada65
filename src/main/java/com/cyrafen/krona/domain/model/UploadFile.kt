/*
 * Records an upload by its path, success flag and qquuid, with a filename that is set after
 * construction. equals, hashCode and toString all include the filename.
 */
package com.cyrafen.krona.domain.model

class UploadFile(val path: String, val isSuccess: Boolean, val qquuid: String) {
    /**
     * Starts empty and can be assigned later. Because it takes part in equality and hashing,
     * setting it changes both.
     */
    var filename: String = ""

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("UploadFile(")
        builder.append("path=").append(path).append(", ")
        builder.append("isSuccess=").append(isSuccess).append(", ")
        builder.append("filename=").append(filename).append(", ")
        builder.append("qquuid=").append(qquuid).append(')')
        return builder.toString()
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is UploadFile) return false
        if (path != `object`.path) return false
        if (isSuccess != `object`.isSuccess) return false
        if (filename != `object`.filename) return false
        return if (qquuid != `object`.qquuid) false else true
    }

    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + path.hashCode()
        result = result * 31 + if (isSuccess) 1 else 0
        result = result * 31 + filename.hashCode()
        result = result * 31 + qquuid.hashCode()
        return result
    }
}
