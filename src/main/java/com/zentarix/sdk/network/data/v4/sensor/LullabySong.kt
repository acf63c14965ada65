package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName

/**
 * A lullaby the camera can play, sent by its index.
 */
enum class LullabySong(val index: Int) {
    @SerializedName("0") SONG_1(0),
    @SerializedName("1") SONG_2(1),
    @SerializedName("2") SONG_3(2);

    override fun toString(): String = index.toString()
}
