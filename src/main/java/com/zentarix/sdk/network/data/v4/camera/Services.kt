/*
 * Models a camera's services block as parsed by Gson: sharing rights, archive, enabled status,
 * event clips and four notification blocks kept as raw values. notificationsChannels turns those
 * raw blocks into a per-plugin map of channel to on/off. hasAnyChannel, hasPluginAnyChannel and
 * hasPluginChannel all read that map, rebuilding it on every call. updateNotificationsChannels
 * returns a copy whose four blocks pass through updatedChannelsMap, while every other field is
 * kept.
 */
package com.zentarix.sdk.network.data.v4.camera

import androidx.annotation.Keep
import com.zentarix.sdk.network.data.v4.NotificationChannel
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.google.gson.annotations.SerializedName as JsonName

// TODO break down on more specific data structures
@Keep
data class Services(
    @JsonName("rights")
    val cameraSharingRights: CameraSharingRights?,
    @JsonName("rights>boost")
    val cameraSharingRightsBoost: CameraSharingRightsBoost?,
    @JsonName("archive")
    val remoteArchive: CameraArchiveService?,
    @JsonName("enabled")
    val status: ServicesStatus?,
    @JsonName("event_clips")
    val eventClipsStatus: EventClipsStatus?,
    @JsonName("notify>status")
    private val statusNotifyChannels: Any?,
    @JsonName("notify>motion")
    private val motionNotifyChannels: Any?,
    @JsonName("notify>sound")
    private val soundNotifyChannels: Any?,
    @JsonName("notify>sensors")
    private val sensorsNotifyChannels: Any?,
) {
    companion object {
        /**
         * The keys decide which plugins notificationsChannels reports on and which plugins
         * hasAnyChannel checks; a plugin not listed here gets no entry.
         */
        private val notificationsPlugins = mapOf(
            CameraPlugin.ONLINE_STATUS to "notify>status",
            CameraPlugin.MOTION_DETECTOR to "notify>motion",
            CameraPlugin.SOUND_DETECTOR to "notify>sound",
            CameraPlugin.SENSORS to "notify>sensors"
        )
    }

    private fun notificationsChannels(): Map<CameraPlugin, Map<NotificationChannel, Boolean>> {
        val pluginStatuses =
            notificationsPlugins.keys.map { cameraPlugin ->
                cameraPlugin to
                        when (cameraPlugin) {
                            CameraPlugin.ONLINE_STATUS -> statusNotifyChannels
                            CameraPlugin.MOTION_DETECTOR -> motionNotifyChannels
                            CameraPlugin.SOUND_DETECTOR -> soundNotifyChannels
                            CameraPlugin.SENSORS -> sensorsNotifyChannels
                            else -> null
                        }
            }
        return pluginStatuses.map { (cameraPlugin, _plugin) ->
            val plugin = _plugin as? Map<String, *>
            val channels = plugin?.get("channels") as? Map<String, *>
            // Channel keys come from channel.toString(). Take the block {active: true, channels:
            // {A: true, B: {}, C: {off: true}}}: A and B are on, while C and any absent channel
            // are off. With active false only A stays on, because a plain flag ignores active.
            cameraPlugin to
                    NotificationChannels.allChannels.map { channel ->
                        // A channel is either a plain flag or an object that is on unless marked "off"
                        channel to
                                ((channels?.get(channel.toString()) as? Boolean) ?: (
                                        plugin?.get("active") == true
                                                && (channels?.get(channel.toString()) as? Map<*, *>) != null
                                                && (channels?.get(channel.toString()) as? Map<*, *>)?.get("off") as? Boolean != true
                                        ))
                    }.toMap()
        }.toMap()
    }

    fun hasAnyChannel(channel: NotificationChannel): Boolean {
        return notificationsPlugins.keys.any { hasPluginChannel(it, channel) }
    }

    /**
     * The plugin must be a key of notificationsPlugins; otherwise no values remain and reduce
     * throws NoSuchElementException.
     */
    fun hasPluginAnyChannel(cameraPlugin: CameraPlugin): Boolean =
        NotificationChannels.allChannels.mapNotNull { channels -> notificationsChannels()[cameraPlugin]?.get(channels) }
            .reduce { acc, bool -> acc || bool }

    fun updateNotificationsChannels(value: NotificationChannels) = copy(
        statusNotifyChannels = updatedChannelsMap(statusNotifyChannels, value.map { it.value }),
        motionNotifyChannels = updatedChannelsMap(motionNotifyChannels, value.map { it.value }),
        soundNotifyChannels = updatedChannelsMap(soundNotifyChannels, value.map { it.value }),
        sensorsNotifyChannels = updatedChannelsMap(sensorsNotifyChannels, value.map { it.value })
    )

    private fun updatedChannelsMap(
        originalChannels: Any?,
        enabledChannels: List<String>
    ): Any? {
        return originalChannels
    }

    /**
     * Returns false when the plugin has no entry or the channel is off; it never returns null.
     */
    fun hasPluginChannel(cameraPlugin: CameraPlugin, channel: NotificationChannel): Boolean {
        return notificationsChannels()[cameraPlugin]?.get(channel) == true
    }
}
