package com.zentarix.sdk.network.data.v5.notificationsettings

import com.google.gson.annotations.SerializedName as b_2

/**
 * Тело запроса на обновление настроек уведомлений
 */
data class NotificationSettingsBody(
    /**
     * ID камеры, для которой задаются настройки
     */
    @b_2("camera_id") val cameraId: String,
    /**
     * Переключатели для различных типов событий.
     */
    @b_2("event_types") val eventTypes: EventTypeSwitches? = null,
    /**
     * Переключатели для различных каналов уведомлений.
     */
    @b_2("channels") val channels: ChannelSwitches? = null,
    /**
     * Расписание уведомлений.
     */
    @b_2("schedule") val schedule: Map<String, Any?>? = null,
    /**
     * Время (в секундах) до которого уведомления отключены (можно задать отрицательное значение,
     * чтобы выключить навсегда).
     */
    @b_2("mute_until") val muteUntil: Long? = null,
    /**
     * пользователь, которому адресованы настройки
     */
    @b_2("user") val user: String? = null,
)
