package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Тип устройства
 */
data class OrderDeviceDto(
        @b_2("sensor_name") var sensorName: String? = null,
        @b_2("description") var description: String? = null,
        @b_2("resource_uri") var resourceUri: String? = null,
        @b_2("url") var url: String? = null,
        @b_2("photo") var photo: String? = null,
        @b_2("image") var image: String? = null,
        @b_2("seo_title") var seoTitle: String? = null,
        @b_2("inner_name") var innerName: String? = null,
        @b_2("show_on_sensors") var showOnSensors: String? = null,
        @b_2("icon") var icon: String? = null,
        @b_2("id") var id: Int? = null,
        @b_2("photo_big") var photoBig: String? = null,
        @b_2("name") var name: String? = null
)
