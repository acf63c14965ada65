/*
 * Represents a titled widget with a mutable enabled flag and position. equals and hashCode include
 * both mutable fields, so toggling or moving a widget changes its equality and its hash.
 */
package com.cyrafen.krona.domain.model

class Widget(val title: String, var isEnable: Boolean, var position: Int) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Widget(")
        builder.append("title=").append(title).append(", ")
        builder.append("isEnable=").append(isEnable).append(", ")
        builder.append("position=").append(position).append(')')
        return builder.toString()
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is Widget) return false
        if (title != `object`.title) return false
        if (isEnable != `object`.isEnable) return false
        return if (position != `object`.position) false else true
    }

    /**
     * Folds the title hash, 1 or 0 for isEnable, and the raw position. For example, a title
     * hashing to h, enabled, at position 2 gives (h*31 + 1)*31 + 2.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + title.hashCode()
        result = result * 31 + if (isEnable) 1 else 0
        result = result * 31 + position
        return result
    }
}
