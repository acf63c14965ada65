package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName as b_2

/**
 * A lullaby the camera can play, sent by its index.
 */
enum class LullabySong(val index: Int) {
    @b_2("0") SONG_1(0),
    @b_2("1") SONG_2(1),
    @b_2("2") SONG_3(2);

    override fun toString(): String = index.toString()
}
