/*
 * Sealed set of player events: playback position, playback mode, touch action and selected
 * position. PlaybackState prints its mode through AppUtils.modeName instead of the raw number.
 */
package app.repository

import app.util.AppUtils

sealed class PlayerState {

    data class Playback(val position: Int): PlayerState()
    data class PlaybackState(val playbackMode: Int): PlayerState() {
        override fun toString(): String {
            return "PlaybackState(playbackMode=${AppUtils.modeName(playbackMode)})"
        }
    }
    data class TouchEvent(val action: Int): PlayerState()
    data class PositionSelectedPlayer(val position: Int): PlayerState()
}
