package com.zentarix.sdk.network.utils.valuemapper

import com.zentarix.sdk.core.stringmasking.StringMapper

/**
 * Maps the value of one named field (a query parameter, a JSON key) with [valueMapper].
 */
internal interface NamedStringMapper : StringMapper {
    val key: String
    val valueMapper: StringMapper
}
