/*
 * Camera model inside a vendor listing, holding an id, alternative names, supported attachment
 * methods and an optional scanning LED colour.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.AttachmentMethodType

import com.google.gson.annotations.SerializedName as JsonName

class EmbeddedCameraModel(
    @JsonName("id")
    val id: String,
    @JsonName("aliases")
    val aliases: Set<String>,
    @JsonName("methods")
    val attachmentMethods: List<AttachmentMethodType>,
    @JsonName("scanning_led_color")
    val scanningLedColor: String? = null,
)
