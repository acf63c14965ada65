/*
 * Pairs a camera's current cloud archive mode, which may be null, with the modes it offers; the
 * `in` operator checks only the offered list.
 */
package com.zentarix.sdk.network.data.v5

data class CameraCloudArchiveModeOptions(
    val current: CloudArchiveMode?,
    val available: List<CloudArchiveMode>,
) {
    operator fun contains(other: CloudArchiveMode): Boolean {
        return available.contains(other)
    }
}
