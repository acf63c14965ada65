/*
 * Tests the camera mapping end to end: Gson reads a JSON string into the DTO, toCameraInfo maps
 * it, and the resulting fields are compared. One case fills every field. The others show which mix
 * of connected, online and mode gives which status, and what an empty object maps to.
 */
package api.dto

import com.cyrafen.krona.domain.model.CameraMode
import com.cyrafen.krona.domain.model.CameraNetworkType
import com.cyrafen.krona.domain.model.CameraStatus
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A camera of the back end's JSON, read by Gson through the DTO's names and mapped to CameraInfo. */
@RunWith(RobolectricTestRunner::class)
class CameraInfoMapperTest {
    /**
     * Stops the global Koin context after each test, so the next test begins without one.
     */
    @After
    fun stopApp() = stopKoin()

    private fun map(json: String) = toCameraInfo(Gson().fromJson(json, CameraInfoDto::class.java))

    @Test
    fun mapsCameraJsonToDomain() {
        // The mode arrives in capitals here and in lower case below; "eth" is expected to map to
        // LAN.
        val info = map(
            """{"id":7,"name":"Двор","camera_model__name":"C1","obj_id":12,"obj__name":"Дача",
               "obj__uniq_number":"U-12","connected":true,"online":true,"mode":"ON","network_type":"eth",
               "tariff_id":3,"tariff__name":"Архив 7 дней","rotation":true,"push_notification_enabled":true,
               "snapshot":"data:image/jpeg;base64,AQID","wifi":{"ssid":"home","signal":"-40","protection":"wpa2"}}"""
        )
        assertEquals(listOf(7, 12, 3), listOf(info.id, info.facilityId, info.tariffId))
        assertEquals(listOf("Двор", "C1", "Дача", "U-12", "Архив 7 дней"),
            listOf(info.name, info.model, info.facilityName, info.facilityUniqueNumber, info.tariffName))
        assertEquals(CameraMode.ON, info.mode)
        assertEquals(CameraNetworkType.LAN, info.networkType)
        assertEquals(listOf(true, true), listOf(info.rotated, info.pushEnabled))
        // The data URI's payload is expected to arrive as the bytes 1, 2, 3, with the part up to
        // the comma dropped.
        assertArrayEquals(byteArrayOf(1, 2, 3), info.previewImageData)
        assertEquals(listOf("home", "-40", "wpa2"), info.wifi!!.let { listOf(it.ssid, it.signal, it.protection) })
        assertEquals(CameraStatus.ONLINE, info.status)
    }

    @Test
    fun statusNeedsConnectionOnlineStateAndModeToAgree() {
        // Connected but not online with mode off gives SLEEP. Online with mode off gives
        // DISCONNECTED, so being online alone does not make a camera ONLINE.
        assertEquals(CameraStatus.SLEEP, map("""{"connected":true,"online":false,"mode":"off"}""").status)
        assertEquals(CameraStatus.DISCONNECTED, map("""{"connected":true,"online":true,"mode":"off"}""").status)
        // With no fields at all, numbers become 0, the name becomes an empty string, mode becomes
        // OFF, the network type becomes UNKNOWN, and the optional parts stay null.
        val empty = map("{}")
        assertEquals(CameraStatus.DISCONNECTED, empty.status)
        assertEquals(listOf(0, ""), listOf(empty.id, empty.name))
        assertEquals(CameraMode.OFF, empty.mode)
        assertEquals(CameraNetworkType.UNKNOWN, empty.networkType)
        assertNull(empty.wifi)
        assertNull(empty.previewImageData)
    }
}
