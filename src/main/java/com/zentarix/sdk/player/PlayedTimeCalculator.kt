/*
 * Keeps the latest archive position report from the player and extrapolates the played position
 * from it. Each report is passed on to the listener. The stored record drives both the time
 * estimate and the check for the end of the fragment. Both return no result until the first report
 * arrives.
 */
package com.zentarix.sdk.player

import kotlin.math.min

internal class PlayedTimeCalculator(private val requestedSpeed: Int, private val archiveRecordInfoListener: ArchiveRecordInfoListener) : IVideoPlayer.IArchivePositionListener {

    companion object {
        /**
         * Ten seconds at speed 1; checkFragmentCompletion scales it by the playback speed.
         */
        private const val FRAGMENT_DURATION_FINISHING_LENGTH = 10 * 1000L
    }

    interface ArchiveRecordInfoListener {
        fun onArchiveRecordInfo(info: ArchiveRecordInfo)
    }

    data class ArchiveRecordInfo(
        val playerTimestamp: Long,
        val position: Long,
        val duration: Long,
        val requestedSpeed: Int,
        val actualSpeed: Int?
    ) {
        val speed: Int
            get() = actualSpeed ?: requestedSpeed

        fun calculate(time: Long): Long {
            // For example, with playerTimestamp 1000, position 5000, duration 20000 and speed 2,
            // calculate(4000) gives 2*3000=6000. The result is min(11000, 25000)=11000.
            val duration = speed.toLong() * (time - playerTimestamp)
            // Capping at position plus duration keeps the estimate from passing the end of the
            // fragment.
            return min(position + duration, position + this.duration)
        }
    }

    private var record: ArchiveRecordInfo? = null

    fun checkFragmentCompletion(currentTime: Long): Boolean {
        val record = record ?: return false
        // At speed 2 this is 20000. With the fragment ending at 25000, currentTime 6000 leaves
        // 19000 and returns true.
        val finishingSpeedLenght = record.speed * FRAGMENT_DURATION_FINISHING_LENGTH

        // True once the remaining part of the fragment is shorter than the finishing length
        return (record.position + record.duration - currentTime) < finishingSpeedLenght
    }


    override fun onArchivePosition(player: IVideoPlayer?, position: Long, duration: Long, speed: Float) {
        player ?: return

        // Speeds truncate to Int, so 0.5 becomes 0. Non-positive values become null, and the
        // requested speed is used instead.
        record = ArchiveRecordInfo(player.position, position, duration, requestedSpeed, speed.toInt().takeIf { it > 0 })
        archiveRecordInfoListener.onArchiveRecordInfo(record!!)
    }

    fun calculate(time: Long): Long? {
        val record = record ?: return null
        return record.calculate(time)
    }
}
