package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Тип устройства
 */
data class OrderDeviceDto(
        @SerializedName("sensor_name") var sensorName: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("resource_uri") var resourceUri: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("photo") var photo: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("seo_title") var seoTitle: String? = null,
        @SerializedName("inner_name") var innerName: String? = null,
        @SerializedName("show_on_sensors") var showOnSensors: String? = null,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("photo_big") var photoBig: String? = null,
        @SerializedName("name") var name: String? = null
)
