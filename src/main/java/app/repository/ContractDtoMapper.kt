/*
 * Exposes dto.toContract() as a function value that calls taking a mapper, like toPageState, can
 * accept.
 */
package app.repository

import api.dto.ContractDto
import com.cyrafen.krona.domain.model.Contract
import app.mapper.toContract

object ContractDtoMapper: (ContractDto) -> Contract {
    override fun invoke(dto: ContractDto): Contract = dto.toContract()
}
