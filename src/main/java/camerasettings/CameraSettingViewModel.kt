/*
 * Holds the state of the camera settings screen and sends setting changes to the camera through
 * the network SDK in sdkHolder. Click listeners call updateCameraConfig with a config key and a
 * value, and the reply goes to the caller's action through NetworkStateCallback. getConfig and
 * updateSetting take a reply of that same type, pick one key's entry and post it to settingState.
 * loading3 is set true when a request starts and set false by a sync result, a failed call or a
 * missing SDK.
 */
package camerasettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.input.ZentarixSdk
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraTariff
import repository.CameraRepository
import ui.base.UiState
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingEvent
import com.cyrafen.krona.ui.fragments.video.settingCamera.getActualConfigCamera
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData
import util.toIntOrZero

class CameraSettingViewModel(
    val repository: CameraRepository
) : BaseViewModel(repository) {

    val cameraInfo: LiveData<CameraInfo> = repository.getCameraInfo()
    val sdkHolder: ZentarixSdk = repository.getZentarixSdk()
    var tags: List<String> = emptyList()
    /**
     * Every config and toggle request sends this id, so it must be set before any setting listener
     * runs.
     */
    var cameraId: String = ""

    val settingState: MutableLiveData<CameraSettingEvent> = MutableLiveData()
    val loading3: MutableLiveData<Boolean> = MutableLiveData()
    var pendingCount: Int = 0

    private val mutableTariff: SingleEventLiveData<CameraTariff> = SingleEventLiveData()
    val tariff: SingleEventLiveData<CameraTariff> get() = mutableTariff

    /**
     * Runs once per view model, so the screen loads the camera's current config without any user
     * action.
     */
    init {
        launch { getActualConfigCamera() }
    }

    /**
     * Returns the entry under this config key from the result; an error, if present, is posted to
     * the UI even when a value is also returned.
     */
    fun getConfig(
        state: NetworkCallState<Map<String, CameraConfig>>,
        key: String
    ): CameraConfig? {
        val updated = state.v?.get(key)
        state.e?.let { repository.postUiState(UiState.ErrorState(it.originMessage)) }
        return updated
    }

    /**
     * A null config or any state other than SYNCED or FAILED_TO_SYNC changes nothing and leaves
     * loading3 as it was.
     */
    fun updateSetting(config: CameraConfig?, setting: CameraSettingEvent) {
        when (config?.state) {
            CameraConfigState.SYNCED -> {
                settingState.value = setting
                loading3.value = false
            }
            CameraConfigState.FAILED_TO_SYNC -> {
                // On a failed sync the control is enabled again before the event is posted, so the
                // user can retry.
                setting.enabled = true
                settingState.value = setting
                loading3.value = false
            }
            else -> Unit
        }
    }

    /**
     * When intValue is non-null it is sent instead of value. For example, key "night_vision/mode"
     * with value "auto" sends the map night_vision/mode to auto.
     */
    fun updateCameraConfig(
        sdk: ZentarixSdk,
        key: String,
        value: Any = false,
        intValue: Int? = null,
        action: (NetworkCallState<Map<String, CameraConfig>>) -> Unit
    ) {
        loading3.value = true
        // If networkSdk or api5Service is null, no request is made and the elvis branch sets
        // loading3 back to false, so it does not stay true.
        sdk.networkSdk?.api5Service?.updateCameraConfig(
            cameraId,
            intValue?.let { mapOf(key to it) } ?: mapOf(key to value),
            500,
            500,
            NetworkStateCallback(action)
        ) ?: run { loading3.value = false }
    }

    /**
     * Builds an access token from the camera player for itemId and sets it on the network SDK,
     * returning that SDK, which may be null.
     */
    suspend fun initZentarixSdk(itemId: Int): ZentarixNetworkSdk? {
        val cameraPlayer = repository.getCameraPlayer(itemId)
        val json = sdkHolder.buildAccessTokenJson(cameraPlayer)
        val accessToken = AccessToken.fromJson(json)
        sdkHolder.networkSdk?.setAccessToken(accessToken)
        return sdkHolder.networkSdk
    }

    suspend fun getTariffDescription() {
        loading3.value = true
        val tariffId = cameraInfo.value?.tariffId
        // A null tariffId still goes through toIntOrZero before the lookup.
        mutableTariff.value = repository.getTariff(tariffId.toIntOrZero().toString())
        loading3.value = false
    }
}
