/*
 * Tariff kinds, each carrying a fixed display title.
 */
package com.cyrafen.krona.domain.model

enum class CameraTariffType(val title: String) {
    OBH_ONE("ОВН-1"),
    OBH_ZERO("ОВН-0"),
    UNKNOWN("");

    companion object
}
