package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.AttachmentMethodType

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("vendor_id") val vendorId: String?,
    @b_2("vendor_name") val vendorName: String,
    @b_2("model_id") val modelId: String?,
    @b_2("model_alias") val modelAlias: String,
    @b_2("methods") val attachmentMethods: List<AttachmentMethodType>,
    @b_2("logo_url") val logoUrl: String?,
    @b_2("scanning_led_color") val scanningLedColor: String?
)
