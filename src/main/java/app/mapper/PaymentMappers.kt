package app.mapper

import api.dto.ContractDto
import api.dto.DetailsDto
import api.dto.ListWrapperDto
import api.dto.PaymentInfoDto
import api.dto.PaymentMethodsDto
import com.cyrafen.krona.domain.model.AutoPay
import com.cyrafen.krona.domain.model.Balance
import com.cyrafen.krona.domain.model.Contract
import com.cyrafen.krona.domain.model.Main
import com.cyrafen.krona.domain.model.PaymentInfo
import com.cyrafen.krona.domain.model.PaymentMethods
import paging.PageState

fun ContractDto.toContract(): Contract = Contract(
    id ?: 0, clientType.orEmpty(), extNumber.orEmpty(), number.orEmpty(), updatedAt.orEmpty(), expireData.orEmpty(),
    startDate.orEmpty(), clientName.orEmpty(), nodeName.orEmpty(), mayPayOnline ?: false, restored ?: false,
    locked ?: false, autopayed ?: false, astate ?: 0, aclass ?: 0
)

/** One page of a list, its items mapped; the next-page flag follows `next`. */
fun <T, R> ListWrapperDto<T>.toPageState(mapper: (T) -> R): PageState<R> =
    PageState(ListWrapperDto(count, next, previous, results?.map(mapper)))

/** A page of contracts: `title` holds the next page's address, empty on the last page. */
@JvmName("contractsToMain")
fun ListWrapperDto<ContractDto>.toMain(): Main<Contract> =
    Main(next.orEmpty(), previous.orEmpty(), results.orEmpty().map { it.toContract() })

/** Balances by contract number, and the contracts (mm_arg) they are shown for. */
fun DetailsDto.toBalance(): Balance = Balance(detailed.orEmpty(), mmArg.orEmpty())

fun PaymentInfoDto.toPaymentInfo(): PaymentInfo =
    PaymentInfo(amount.orEmpty(), date.orEmpty(), desc.orEmpty(), desc.orEmpty(), doc.orEmpty())

/** A page of the payment history, in the same shape as the other pages. */
fun ListWrapperDto<PaymentInfoDto>.toPaymentHistory(): Main<PaymentInfo> =
    Main(next.orEmpty(), previous.orEmpty(), results.orEmpty().map { it.toPaymentInfo() })

/** The back end sends no return address, so the payment form gets an empty one. */
fun PaymentMethodsDto.toPaymentMethods(): PaymentMethods = PaymentMethods(
    abonentId.orEmpty(),
    recomended.orEmpty(),
    isDmm ?: false,
    mayPaySbp,
    "",
    AutoPay(
        autopay?.enabled ?: false,
        autopay?.phone.orEmpty(),
        autopay?.amount.orEmpty(),
        autopay?.mayEnable ?: false,
        autopay?.cardnum.orEmpty()
    )
)
