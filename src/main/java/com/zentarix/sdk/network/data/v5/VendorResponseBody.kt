package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Данный класс - обертка над списком [Vendor] для случая, когда
 * вендоры возвращаются не как плоский список а как поле
 * в теле ответа.
 */
@JvmInline
internal value class VendorResponseBody<T : Vendor>(
    @SerializedName("vendors") val vendors: List<T>
)
