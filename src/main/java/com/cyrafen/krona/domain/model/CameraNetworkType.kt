/*
 * Camera network kinds, each with its API string and a label resource.
 */
package com.cyrafen.krona.domain.model

import androidx.annotation.StringRes

import com.cyrafen.krona.R

enum class CameraNetworkType(val apiValue: String, @StringRes val labelRes: Int) {
    WIFI("wifi", R.string.video_wifi),
    LAN("eth", R.string.video_lan),
    MOBILE("mobile", R.string.video_mobile),
    UNKNOWN("unknown", R.string.video_unknown);


    companion object {
        /**
         * Matching ignores case and falls back to UNKNOWN, so "ETH" gives LAN and an unlisted
         * value gives UNKNOWN.
         */
        fun fromApiValue(value: String): CameraNetworkType {
            return values().firstOrNull { it.apiValue.equals(value, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
