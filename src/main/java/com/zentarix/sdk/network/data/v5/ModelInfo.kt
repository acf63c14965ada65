package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.AttachmentMethodType

import com.google.gson.annotations.SerializedName

/**
 * Contains description of a device model.
 *
 * @property vendorId Id of a device vendor.
 * @property vendorName Name of a device vendor.
 * @property modelId Id of a device model.
 * @property modelAlias Name of a device model.
 * @property attachmentMethods List of supported attachment methods on the device.
 * @property logoUrl Url to device vendor logo
 * @property scanningLedColor Color of the device LED while scanning.
 */
data class ModelInfo(
    @SerializedName("vendor_id") val vendorId: String?,
    @SerializedName("vendor_name") val vendorName: String,
    @SerializedName("model_id") val modelId: String?,
    @SerializedName("model_alias") val modelAlias: String,
    @SerializedName("methods") val attachmentMethods: List<AttachmentMethodType>,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("scanning_led_color") val scanningLedColor: String?
)
