/*
 * Camera display states, each with a label string and a color resource. CameraInfo picks one from
 * its connection flags and mode.
 */
package com.cyrafen.krona.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.cyrafen.krona.R

enum class CameraStatus(@StringRes val labelRes: Int, @ColorRes val colorRes: Int) {
    DISCONNECTED(R.string.video_disconnected, R.color.alarmTextColor),
    SLEEP(R.string.video_sleep, R.color.white),
    ONLINE(R.string.video_online, R.color.green);

    companion object
}
