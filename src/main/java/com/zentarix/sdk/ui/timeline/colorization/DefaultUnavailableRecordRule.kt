/*
 * Colors each record's whole span in defaultColor when playback is allowed and in unavailableColor
 * otherwise, by handing CallbackColorizationRule a fixed callback that builds a one-color
 * RecordColor.
 */
package com.zentarix.sdk.ui.timeline.colorization

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

class DefaultUnavailableRecordRule(
    unavailableColor: Int,
    defaultColor: Int,
) : CallbackColorizationRule<IArchiveRecord>(
    colorCallback = object : ColorCallback<IArchiveRecord> {
        override fun getColor(record: IArchiveRecord): RecordColor {
            return RecordColor.ofColors(
                if (record.isPlaybackAllowed) {
                    defaultColor
                } else {
                    unavailableColor
                }
            )
        }
    },
)
