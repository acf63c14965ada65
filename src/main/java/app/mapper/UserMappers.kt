/*
 * Maps account, device, card, paging meta, discount, city and order DTOs into domain models,
 * mostly replacing nulls with empty strings, 0 or false. Nested lists are built item by item with
 * the small mappers here: toCites, toCities, toOptions and toOrderDevice. The three *Meta
 * functions share one shape: the page meta, the category link and the mapped objects, where a null
 * objects list gives an empty page. toApiDay is internal and is also used for FAQ dates in the
 * support mappers.
 */
package app.mapper

import api.dto.CardDto
import api.dto.CitesDto
import api.dto.CitiesDto
import api.dto.DeviceDto
import api.dto.DiscountDto
import api.dto.MainMetaDto
import api.dto.MetaDto
import api.dto.OptionsDto
import api.dto.OrderDeviceDto
import api.dto.OrderDto
import api.dto.UserDto
import com.cyrafen.krona.domain.model.Card
import com.cyrafen.krona.domain.model.Cites
import com.cyrafen.krona.domain.model.Cities
import com.cyrafen.krona.domain.model.Device
import com.cyrafen.krona.domain.model.Discount
import com.cyrafen.krona.domain.model.MainMeta
import com.cyrafen.krona.domain.model.Meta
import com.cyrafen.krona.domain.model.Options
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.OrderDevice
import com.cyrafen.krona.domain.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The account: its e-mail is the login shown in the profile; logged once it has accepted the terms of use. */
fun UserDto.toUser(): User = User(email.orEmpty(), pk?.toString().orEmpty(), name.orEmpty(), termsOfUse ?: false)

/**
 * deviceId is passed as it came, with no default, unlike the fields around it.
 */
fun DeviceDto.toDevice(): Device = Device(
    id ?: 0, name.orEmpty(), registrationId.orEmpty(), deviceId, active ?: false, dateCreated.orEmpty(), type.orEmpty()
)

fun CardDto.toCard(): Card = Card(panu.orEmpty(), autoPaymentCount ?: 0, date.orEmpty(), type.orEmpty(), pan.orEmpty())

/**
 * Works on a null receiver too. A missing meta gives limit, offset and totalCount of 0, and next
 * and previous stay null.
 */
fun MetaDto?.toMeta(): Meta =
    Meta(this?.limit ?: 0, this?.next, this?.offset ?: 0, this?.previous, this?.totalCount ?: 0)

fun CitesDto.toCites(): Cites = Cites(domain.orEmpty(), id ?: 0, name.orEmpty(), resourceUri.orEmpty())

/**
 * Both dates go through toApiDay, so a discount sent without dates runs from today to today.
 */
fun DiscountDto.toDiscount(): Discount = Discount(
    aboutLk ?: false,
    bigImage.orEmpty(),
    description.orEmpty(),
    endDate.toApiDay(),
    id ?: 0,
    image.orEmpty(),
    name.orEmpty(),
    resourceUri.orEmpty(),
    cites.orEmpty().map { it.toCites() },
    startDate.toApiDay(),
    text.orEmpty(),
    unlimited ?: false
)

fun MainMetaDto<DiscountDto>.toDiscountMeta(): MainMeta<Discount> =
    MainMeta(meta.toMeta(), catLink.orEmpty(), objects.orEmpty().map { it.toDiscount() })

fun CitiesDto.toCities(): Cities = Cities(domain.orEmpty(), resourceUri.orEmpty(), id.orEmpty(), name.orEmpty())

/**
 * The receiver may be null. An option without a device gets a device of empty strings with id 0.
 */
fun OrderDeviceDto?.toOrderDevice(): OrderDevice = OrderDevice(
    this?.sensorName.orEmpty(), this?.description.orEmpty(), this?.resourceUri.orEmpty(), this?.url.orEmpty(),
    this?.photo.orEmpty(), this?.image.orEmpty(), this?.seoTitle.orEmpty(), this?.innerName.orEmpty(),
    this?.showOnSensors.orEmpty(), this?.icon.orEmpty(), this?.id ?: 0, this?.photoBig.orEmpty(), this?.name.orEmpty()
)

/** Options start with a counter of 0: nothing chosen yet. */
fun OptionsDto.toOptions(): Options = Options(
    selected ?: false, additionalClasses.orEmpty(), priceSuppDay.orEmpty(), priceSuppMonth.orEmpty(),
    device.toOrderDevice(), priceSetup.orEmpty(), id ?: 0, resourceUri.orEmpty(), 0
)

/**
 * cities and options stay null when absent rather than becoming empty lists.
 */
fun OrderDto.toOrder(): Order = Order(
    category.orEmpty(), subcategory.orEmpty(), name.orEmpty(), url.orEmpty(), image.orEmpty(), priceSuppDay.orEmpty(),
    cities?.map { it.toCities() }, id ?: 0, wireless ?: false, priceSetup.orEmpty(), resourceUri.orEmpty(),
    priceSuppMonth.orEmpty(), options?.map { it.toOptions() }, description.orEmpty()
)

fun MainMetaDto<OrderDto>.toOrderMeta(): MainMeta<Order> =
    MainMeta(meta.toMeta(), catLink.orEmpty(), objects.orEmpty().map { it.toOrder() })

/** A yyyy-MM-dd date from the back end; a missing or unreadable one reads as today. */
internal fun String?.toApiDay(): Date =
    this?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) }.getOrNull() } ?: Date()
