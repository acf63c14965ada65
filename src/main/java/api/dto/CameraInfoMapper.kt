/*
 * Converts camera API DTOs into domain CameraInfo and WiFi values, replacing nullable wire fields
 * with non-null values through the util and domain helpers.
 */
package api.dto

import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraMode
import com.cyrafen.krona.domain.model.CameraNetworkType
import com.cyrafen.krona.domain.model.WiFi
import com.cyrafen.krona.domain.model.decodePreviewImage
import util.toBooleanOrFalse
import util.toIntOrZero

/**
 * Builds CameraInfo field by field. The mode string is matched against CameraMode.apiValue
 * ignoring case, so a value that differs only in letter case still matches. A value that matches
 * no entry becomes CameraMode.OFF. A null wifi stays null, because toWiFi is called only through
 * the safe call.
 */
internal fun toCameraInfo(dto: CameraInfoDto): CameraInfo {
    return CameraInfo(
        id = dto.id.toIntOrZero(),
        name = dto.name.orEmpty(),
        model = dto.modelName.orEmpty(),
        previewImageData = dto.snapshot.decodePreviewImage(),

        facilityId = dto.objectId.toIntOrZero(),
        facilityName = dto.facilityName.orEmpty(),
        facilityUniqueNumber = dto.facilityUniqueNumber.orEmpty(),
        connected = dto.connected.toBooleanOrFalse(),
        online = dto.online.toBooleanOrFalse(),
        networkType = CameraNetworkType.fromApiValue(dto.networkType.orEmpty()),
        pushEnabled = dto.pushEnabled.toBooleanOrFalse(),
        rotated = dto.rotation.toBooleanOrFalse(),
        mode = dto.mode.orEmpty().let { apiValue ->
            CameraMode.entries.find { it.apiValue.equals(apiValue, ignoreCase = true) } ?: CameraMode.OFF
        },

        tariffId = dto.tariffId.toIntOrZero(),
        tariffName = dto.tariffName.orEmpty(),

        wifi = dto.wifi?.toWiFi()
    )
}

/**
 * Accepts a null receiver, in which case ssid, signal and protection are each set to an empty
 * string through orEmpty.
 */
internal fun WiFiNetworkDto?.toWiFi(
): WiFi {
    return WiFi(
        ssid = this?.ssid.orEmpty(),
        signal = this?.signal.orEmpty(),
        protection = this?.protection.orEmpty()
    )
}
