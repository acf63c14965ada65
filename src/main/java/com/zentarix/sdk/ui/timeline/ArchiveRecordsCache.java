package com.zentarix.sdk.ui.timeline;

import android.content.Context;

import com.zentarix.sdk.core.legacy.SyncCache;
import com.zentarix.sdk.core.utils.DateTimeHelper;
import com.zentarix.sdk.ui.timeline.data.IArchiveRecord;
import com.zentarix.sdk.ui.timeline.data.IGateway;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * The timeline's archive records of one camera, cached per day in a private file.
 */
public class ArchiveRecordsCache extends SyncCache<IArchiveRecord> {
    private final IGateway mGateway;

    public ArchiveRecordsCache(IGateway gateway, Context context, String id) {
        super(context, "archive-records", id, gateway.getLogger());
        mGateway = gateway;
    }

    @Override
    public long calculateHash(long timestamp) {
        return DateTimeHelper.getDayStartMark(timestamp);
    }

    @Override
    public long objectStartsAt(IArchiveRecord object) {
        return object.getStartTime().getTime();
    }

    @Override
    public IArchiveRecord readObjectFromStream(DataInputStream stream) throws IOException {
        long start = stream.readLong();
        long duration = stream.readLong();
        int type = stream.readInt();
        boolean playbackAllowed = stream.readBoolean();
        return start == 0 ? null : mGateway.create(new Date(start), duration, type, playbackAllowed);
    }

    @Override
    public void writeObjectToStream(SyncEntity entity, DataOutputStream stream) throws IOException {
        IArchiveRecord record = entity.object();
        stream.writeLong(record == null ? 0 : record.getStartTime().getTime());
        stream.writeLong(record == null ? 0 : record.getDurationMs());
        stream.writeInt(record == null ? 0 : record.getType());
        stream.writeBoolean(record != null && Boolean.TRUE.equals(record.isPlaybackAllowed()));
    }
}
