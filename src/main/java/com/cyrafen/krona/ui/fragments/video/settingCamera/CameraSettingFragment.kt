/*
 * Connects each camera setting row to its click listener, which reaches the view model, and turns
 * what the view model reports into the state of those rows. settingState delivers one
 * CameraSettingEvent at a time. Most events set a single row, while the camera event decides which
 * rows are visible and fills them from the camera's own config. The sound sensitivity dialog calls
 * back into this fragment, which writes the new level to the camera config.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import android.view.View
import app.viewbinding.CameraSettingsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import camerasettings.CameraSettingViewModel
import camerasettings.CoroutineToggleClickListener
import camerasettings.MicrophoneClickListener
import camerasettings.MotionDetectorClickListener
import camerasettings.NightVisionClickListener
import camerasettings.NightVisionMode
import camerasettings.SensitivityClickListener
import camerasettings.SoundDetectionClickListener
import camerasettings.TariffDescriptionClickListener
import camerasettings.UpsideDownClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.SettingSoundDialog
import com.zentarix.sdk.network.data.v5.Camera
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseViewModelFragment
import ui.dialogs.CameraTariffDialog
import util.observeEvent
import util.onClick
import util.setVisible

/**
 * The camera's cloud settings: motion and sound detection, sound sensitivity, microphone, upside
 * down, push notifications, night vision and the tariff. Each row hands its click to its listener;
 * the results come back as CameraSettingEvents.
 */
class CameraSettingFragment :
    BaseViewModelFragment<CameraSettingsBinding, CameraSettingViewModel>(R.layout.fragment_camera_settings),
    SettingSoundDialog.ChangeSensitivitySound {

    override val binding: CameraSettingsBinding by viewBinding(CameraSettingsBinding::bind)

    override val viewModel: CameraSettingViewModel by viewModel()

    override fun CameraSettingsBinding.bindView(view: View) {
        val fragment = this@CameraSettingFragment
        motionDetectorSwitch.onClick(MotionDetectorClickListener(fragment, this))
        soundDetectionSwitch.onClick(SoundDetectionClickListener(fragment, this))
        sensitivityEditText.onClick(SensitivityClickListener(this, fragment))
        microphoneSwitch.onClick(MicrophoneClickListener(fragment, this))
        upsideDownSwitch.onClick(UpsideDownClickListener(fragment, this))
        coroutineSwitch.onClick(CoroutineToggleClickListener(fragment, this))
        nightVisionView.onClick(NightVisionClickListener(fragment))
        tariffView.onClick(TariffDescriptionClickListener(fragment))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading3.observe(viewLifecycleOwner) { binding.progressBar.setVisible(it) }
        // The push notification switch is set from the camera info here, and the Notification
        // event sets the same switch as well.
        viewModel.cameraInfo.observe(viewLifecycleOwner) { binding.coroutineSwitch.isChecked = it.pushEnabled }
        viewModel.settingState.observe(viewLifecycleOwner) { showSetting(it) }
        viewModel.tariff.observeEvent(viewLifecycleOwner) {
            CameraTariffDialog(it.description).show(childFragmentManager, "CameraTariffDialog")
        }
    }

    private fun showSetting(event: CameraSettingEvent) = with(binding) {
        when (event) {
            is CameraSettingEvent.MotionDetection -> motionDetectorSwitch.isChecked = event.isChecked
            is CameraSettingEvent.SoundDetection -> soundDetectionSwitch.isChecked = event.isChecked
            is CameraSettingEvent.SoundSensitivity -> sensitivityEditText.setText(event.sensitivity.toInt().toString())
            is CameraSettingEvent.Microphone -> microphoneSwitch.isChecked = event.isChecked
            is CameraSettingEvent.NightVision -> nightVisionView.text = getString(event.type.titleRes)
            is CameraSettingEvent.Notification -> coroutineSwitch.isChecked = event.isChecked
            is CameraSettingEvent.ZentarixCamera -> {
                // Only the features this camera has get a row.
                val features = event.listSetting
                // The sensitivity field uses the same "sound_detector" key as the sound detection
                // switch, so the two are always shown or hidden together. For example, features
                // holding only "motion_detector" leave the motion switch visible and hide the
                // sound switch, the sensitivity field and the microphone switch. The upside down,
                // notification and night vision rows are not affected by this.
                motionDetectorSwitch.setVisible("motion_detector" in features)
                soundDetectionSwitch.setVisible("sound_detector" in features)
                sensitivityEditText.setVisible("sound_detector" in features)
                // Either of the two keys is enough to show the microphone switch.
                microphoneSwitch.setVisible("sound" in features || "mute_sound" in features)
                // If the main config or its enabled config is missing, the switch reads as off
                // rather than failing, because of the == true check.
                motionDetectorSwitch.isChecked = event.camera.motionDetectorConfig.motionDetectorMainConfig?.isEnabled == true
                soundDetectionSwitch.isChecked = event.camera.soundDetectorConfig.soundDetectorEnabledConfig?.isEnabled == true
                microphoneSwitch.isChecked = event.camera.isSoundEnabled
                upsideDownSwitch.isChecked = event.camera.isUpsideDown
                // Compares the config value with each mode's key. When there is no value, or the
                // value matches no mode, find returns null and the night vision text keeps
                // whatever it showed before.
                NightVisionMode.values().find { it.key == getNightVisionMode(event.camera) }
                    ?.let { nightVisionView.text = getString(it.titleRes) }
            }
        }
    }

    /** The camera's night vision config value ("on", "off" or "auto"), or null without one. */
    fun getNightVisionMode(camera: Camera): String? =
        camera.rawConfigMap?.get("night_vision/mode")?.value?.toString()

    /**
     * Called by SettingSoundDialog through ChangeSensitivitySound. It writes the chosen level as
     * an integer under the sound sensitivity config key and passes along a SoundSensitivityAction
     * built on the view model.
     */
    override fun onSensitivityChanged(sensitivity: Int) {
        viewModel.updateCameraConfig(
            viewModel.sdkHolder,
            "sound_detection/sensitivity",
            intValue = sensitivity,
            action = SoundSensitivityAction(viewModel)
        )
    }
}
