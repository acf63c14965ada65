package app.mapper

import api.dto.EventDto
import api.dto.FacilityDetailDto
import api.dto.FacilityDto
import api.dto.FreezeInfoDto
import api.dto.PanicSignalsDto
import api.dto.PeriodDto
import api.dto.PeriodSortComparator
import api.dto.PersonsAccessDto
import api.dto.SignalDto
import api.dto.TestZoneDto
import api.dto.ZoneDto
import api.dto.ZonesDto
import api.dto.StatusDto2
import api.dto.TrustPersonDto
import com.cyrafen.krona.domain.model.Event
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.FacilityInfo
import com.cyrafen.krona.domain.model.FrozenInfo
import com.cyrafen.krona.domain.model.PanicSignals
import com.cyrafen.krona.domain.model.Period
import com.cyrafen.krona.domain.model.PeriodInfo
import com.cyrafen.krona.domain.model.PersonsAccess
import com.cyrafen.krona.domain.model.Reason
import com.cyrafen.krona.domain.model.Signal
import com.cyrafen.krona.domain.model.TestZone
import com.cyrafen.krona.domain.model.Zone
import com.cyrafen.krona.domain.model.Zones
import com.cyrafen.krona.domain.model.QueueStatusType
import com.cyrafen.krona.domain.model.ResumeFrozenStatus
import com.cyrafen.krona.domain.model.TrustPerson

/**
 * A queued suspension change: the status names the stage (error, queued, started, processing,
 * success); a name the app doesn't know falls back to the code taken as the stage's position.
 * The queue is asked again while the stage is neither error nor success.
 */
fun StatusDto2.toStatusDto(): ResumeFrozenStatus {
    val type = QueueStatusType.values().firstOrNull { it.name.equals(status, ignoreCase = true) }
        ?: QueueStatusType.values().getOrNull(statusCode ?: 0) ?: QueueStatusType.ERROR
    return ResumeFrozenStatus(
        status.orEmpty(), statusCode ?: 0, type,
        type != QueueStatusType.ERROR && type != QueueStatusType.SUCCESS
    )
}

fun PersonsAccessDto.toPersonsAccess(): PersonsAccess =
    PersonsAccess(email.orEmpty(), admin ?: false, manage ?: false, createAt.orEmpty(), fromUser.orEmpty())

/** A trusted person; `sequence` is the order in which they are called. */
fun TrustPersonDto.toTrustPerson(): TrustPerson = TrustPerson(
    objPk ?: 0, number.orEmpty(), name.orEmpty(), phone.orEmpty(), mobilePhone.orEmpty(), email.orEmpty(),
    sequence ?: 0, blocked ?: false
)

fun FacilityDto.toFacility(): Facility = Facility(
    status.orEmpty(), frozenByDebt ?: false, uniqNumber.orEmpty(), vabEnabled ?: false, address.orEmpty(),
    lat ?: 0.0, lng ?: 0.0, rid ?: 0, name.orEmpty(), hasVab ?: false, requestNo.orEmpty(), agreementExtNumber.orEmpty()
)

fun ZoneDto.toZone(): Zone = Zone(status.orEmpty(), manageable ?: false, code.orEmpty(), name, key)

/** Zones of the first and the second group ("1" and "2" on the wire). */
fun ZonesDto?.toZones(): Zones =
    Zones(this?.one.orEmpty().map { it.toZone() }, this?.two.orEmpty().map { it.toZone() })

/**
 * The chosen facility. Its balance is looked up by the contract's external number; its alarm
 * button (VAB) is connected when the facility has one, online when it is switched on, and may be
 * connected when the contract allows it. The owner of the facility is its root user.
 */
fun FacilityDetailDto.toFacilityInfo(): FacilityInfo = FacilityInfo(
    rid ?: 0, agreementExtNumber.orEmpty(), uniqNumber.orEmpty(), name.orEmpty(), gType, status.orEmpty(),
    isObjOwner ?: false, hasVab ?: false, vabEnabled ?: false, mayHaveVab ?: false, zones.toZones()
)

fun EventDto.toEvent(): Event = Event(
    objectId.orEmpty(), utcDt.orEmpty(), localDt.orEmpty(), navEventId ?: 0, name.orEmpty(), address.orEmpty(),
    area.orEmpty(), areaName.orEmpty(), eventId ?: 0, eventName.orEmpty(), zoneOrUser.orEmpty()
)

fun TestZoneDto.toTestZone(): TestZone = TestZone(
    transmitter, oosid ?: 0L, from.orEmpty(), to.orEmpty(), zone.orEmpty(), area.orEmpty(), testType ?: 0, system, code,
    cause.orEmpty()
)

fun SignalDto.toSignal(): Signal = Signal(area.orEmpty(), system.orEmpty(), zone.orEmpty(), datetime.orEmpty())

fun PanicSignalsDto.toPanicSignals(): PanicSignals = PanicSignals(signals?.map { it.toSignal() })

fun PeriodDto.toPeriod(): Period = Period(
    pk ?: 0, dateStart.orEmpty(), dateEnd.orEmpty(), dateCreate.orEmpty(), reason.orEmpty(), activePeriod == 1,
    duration ?: 0
)

/**
 * The suspension screen: the days frozen this year and next, whether either year can still be
 * frozen or a running suspension resumed, each year's periods (by end date, numbered from 1 in
 * that order) and the reasons offered.
 */
fun FreezeInfoDto.toFrozenInfo(): FrozenInfo {
    val all = periods.orEmpty()
    fun yearOf(onYear: (PeriodDto) -> Int?) =
        PeriodInfo(all.filter { (onYear(it) ?: 0) > 0 }.map { it.toPeriod() }.sortedWith(PeriodSortComparator())
            .mapIndexed { index, period -> period.copy(count = index + 1) }, annexNo.orEmpty())
    return FrozenInfo(
        availableInThisYear ?: 0,
        availableInNextYear ?: 0,
        availableFreezeInThisYear ?: false,
        availableFreezeInNextYear ?: false,
        availableUnfreeze ?: false,
        yearOf { it.durationOnThisYear },
        yearOf { it.durationOnNextYear },
        freezeReason.orEmpty().map { Reason(it.key, it.desc) }
    )
}
