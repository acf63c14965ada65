package com.zentarix.sdk.ui.timeline.data;

import java.util.Date;

/**
 * One archive record drawn on the timeline.
 */
public interface IArchiveRecord {
    Date getStartTime();

    long getDurationMs();

    int getType();

    Boolean isPlaybackAllowed();

    String toJson();
}
