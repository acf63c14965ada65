/*
 * Holds a set of notification channels, built empty, from another set, or from a JSON array of
 * channel names. The JSON path checks each name against the companion's name list before mapping
 * it to a channel, and duplicate names collapse into one entry.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.JsonArray

class NotificationChannels : HashSet<NotificationChannel> {

    constructor() : super()

    constructor(set: Set<NotificationChannel>) : super(set)

    // Unknown channel names are skipped; "email" maps to EMAIL, any other known name to PUSH.
    constructor(jsonArray: JsonArray) : this(
        jsonArray
            .map { it.asString }
            .filter { allChannelsNames.contains(it) }
            .map {
                if (it == "email") NotificationChannel.EMAIL
                else NotificationChannel.PUSH
            }
            .toSet()
    )

    companion object {
        // Must stay declared above allChannelsNames, which reads it while the companion
        // initializes.
        val allChannels: NotificationChannels =
            NotificationChannels(
                setOf(NotificationChannel.EMAIL, NotificationChannel.PUSH)
            )

        val allChannelsNames: List<String> = allChannels.map { it.toString() }
    }
}
