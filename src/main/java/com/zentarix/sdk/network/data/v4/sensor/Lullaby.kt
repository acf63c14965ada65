/*
 * Playback state; volumeChanged returns a copy with only the volume replaced.
 */
package com.zentarix.sdk.network.data.v4.sensor

data class Lullaby(
    val playing: Boolean,
    val song: LullabySong?,
    val volume: Int?,
    val title: String?,
) {

    fun volumeChanged(value: Int) = copy(volume = value)
}
