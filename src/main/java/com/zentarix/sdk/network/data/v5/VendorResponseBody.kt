package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Данный класс - обертка над списком [Vendor] для случая, когда
 * вендоры возвращаются не как плоский список а как поле
 * в теле ответа.
 */
@JvmInline
internal value class VendorResponseBody<T : Vendor>(
    @b_2("vendors") val vendors: List<T>
)
