package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса на обновление настроек уведомлений
 */
data class NotificationSettingsBody(
    /**
     * ID камеры, для которой задаются настройки
     */
    @SerializedName("camera_id") val cameraId: String,
    /**
     * Переключатели для различных типов событий.
     */
    @SerializedName("event_types") val eventTypes: EventTypeSwitches? = null,
    /**
     * Переключатели для различных каналов уведомлений.
     */
    @SerializedName("channels") val channels: ChannelSwitches? = null,
    /**
     * Расписание уведомлений.
     */
    @SerializedName("schedule") val schedule: Map<String, Any?>? = null,
    /**
     * Время (в секундах) до которого уведомления отключены (можно задать отрицательное значение,
     * чтобы выключить навсегда).
     */
    @SerializedName("mute_until") val muteUntil: Long? = null,
    /**
     * пользователь, которому адресованы настройки
     */
    @SerializedName("user") val user: String? = null,
)
