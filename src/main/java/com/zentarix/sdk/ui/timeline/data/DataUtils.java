package com.zentarix.sdk.ui.timeline.data;

public final class DataUtils {
    private DataUtils() {
    }

    /** Whether timeMs lies within the record, its start and end included. */
    public static boolean contains(IArchiveRecord record, long timeMs) {
        long start = record.getStartTime().getTime();
        return timeMs >= start && timeMs <= start + record.getDurationMs();
    }
}
