/*
 * Camera event with an id, a type and an optional date, plus a needHeader flag that is set after
 * construction.
 */
package com.cyrafen.krona.domain.model

import java.util.Date

class CameraEvent(val id: Int, val type: String, val date: Date?){
    var needHeader: Boolean = false

    /**
     * needHeader takes part in both hash and equals, so the same event with and without the flag
     * counts as two different values. A null date adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (if (needHeader) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CameraEvent(id=$id, type=$type, date=$date, isNeedHeader=$needHeader)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraEvent) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (needHeader != other.needHeader) return false

        return true
    }


}
