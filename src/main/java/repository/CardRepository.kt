/*
 * Declares the More-section contract: read-only LiveData fields for screens to observe, one
 * mutable token property, and suspend calls that load or change data. Calls such as getDiscounts,
 * getDevices and refreshCards return Unit, so their results can surface only through the fields or
 * the inherited uiStateLiveData. updateDevice returns a non-null Device, while the other
 * data-returning calls use nullable types that the caller must check.
 */
package repository

import android.net.Uri
import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Card
import com.cyrafen.krona.domain.model.ConnectObject
import com.cyrafen.krona.domain.model.Detail
import com.cyrafen.krona.domain.model.Device
import com.cyrafen.krona.domain.model.Discount
import com.cyrafen.krona.domain.model.HelpInfo
import com.cyrafen.krona.domain.model.MainMeta
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.User
import java.io.File

/**
 * The "More" part of the app: the user, bank cards, push devices, discounts, equipment orders
 * and the profile photo.
 */
interface CardRepository : PreferenceRepository {
    val discounts: LiveData<List<Discount>>
    val cards: LiveData<List<Card>>
    val devices: LiveData<List<Device>>
    val file: LiveData<File>
    val helpInfo: LiveData<HelpInfo>
    val user: LiveData<User>
    /**
     * The only var in this interface, so callers can read or replace the token directly.
     */
    var token: String?
    suspend fun saveBiometricKey(key: String)
    suspend fun checkPin(pin: String): String?
    suspend fun getDiscounts()
    suspend fun updateDevice(device: Device): Device
    suspend fun logout(): String?
    suspend fun logoutAllDevices(): String?
    fun clear()
    suspend fun getEquipments(name: String): MainMeta<Order>?
    suspend fun acceptUserAgreement()
    suspend fun getFacilityConnectTypes(): List<ConnectObject>?
    suspend fun initUser()
    suspend fun getDevices()
    suspend fun savePhotoInTheStorage(uri: Uri?, fileNamePrefix: String)
    suspend fun getOrderDevices(id: Int): List<Order>?
    suspend fun processPhoto(data: Uri?)
    suspend fun refreshCards()
    suspend fun deleteCard(id: String)
    suspend fun changePassword(oldPassword: String, newPassword: String, newPasswordCheck: String): Detail?
}
