/*
 * Camera tariff with an id, a name, a description and a tariff type, compared and hashed over all
 * four fields.
 */
package com.cyrafen.krona.domain.model

class CameraTariff(val id: Int, val name: String, val description: String, val type: CameraTariffType){
    /**
     * The hash folds in id, name, description and type in that order, multiplying by 31 before
     * adding each field after the first.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }



    override fun toString(): String {
        return "CameraTariff(id=$id, name=$name, description=$description, navId=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraTariff) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }


}
