/*
 * Maps a possibly null CameraTariffDto to CameraTariff, picking the type whose title equals navId
 * exactly, or CameraTariffType.UNKNOWN if none does.
 */
package api.dto

import com.cyrafen.krona.domain.model.CameraTariff
import com.cyrafen.krona.domain.model.CameraTariffType
import util.toIntOrZero

internal fun toCameraTariff(dto: CameraTariffDto?): CameraTariff {
    val id = dto?.id.toIntOrZero()
    val name = dto?.name.orEmpty()
    val description = dto?.description.orEmpty()
    val navId = dto?.navId.orEmpty()
    val type = CameraTariffType.entries.find { it.title == navId } ?: CameraTariffType.UNKNOWN
    return CameraTariff(id, name, description, type)
}
