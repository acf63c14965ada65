/*
 * Keeps a disk-backed cache of synced objects, bucketed by a subclass-defined hash of their start
 * time. The constructor loads the app-private file and keeps only records younger than the
 * out-of-date period. updateCache replaces the bucket for a timestamp in memory. getEntities
 * returns a copy of one bucket, wrapped in SyncCacheResult. saveAndClear writes every bucket back
 * to the file and empties memory. All map access is guarded by synchronizing on the map itself.
 */
package com.zentarix.sdk.core.legacy;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zentarix.sdk.logger.abstraction.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses define the bucketing hash, an object's start time and the object payload format. The
 * constructor calls load(), so readObjectFromStream runs before subclass constructor bodies have
 * set their fields.
 */
public abstract class SyncCache<T> {
	private static final String CACHE_FILE_NAME_PREFIX = "sync-cache";
	private static final long DEFAULT_ACTUAL_PERIOD = 10 * 60 * 1000;
	private static final long LATEST_DATE_ACTUAL_PERIOD = 1 * 60 * 1000;
	/**
	 * Seven days: 7*24*60*60*1000 = 604,800,000 ms, which still fits in int arithmetic.
	 */
	private static final long OUT_OF_DATE_PERIOD = 7 * 24 * 60 * 60 * 1000;
	private final String mName;
	private final String mId;
	private final Context mContext;
	private final String mFilename;
	private final long mDefaultActualPeriod;
	private final long mLatestDateActualPeriod;
	private final long mOutOfDatePeriod;
	private final Logger mLog;

	/**
	 * Maps a calculateHash bucket to the entities whose start time hashes to it.
	 */
	@SuppressLint("UseSparseArrays") private final HashMap<Long, ArrayList<SyncEntity>> mSyncEntities = new HashMap<Long, ArrayList<SyncEntity>>();

	public abstract long calculateHash(long timestamp);

	public abstract long objectStartsAt(T object);

	public abstract T readObjectFromStream(DataInputStream stream) throws IOException;

	public abstract void writeObjectToStream(SyncEntity entity, DataOutputStream stream) throws IOException;

	public SyncCache(Context context, String name, String id, Logger logger) {
		this(context, name, id, DEFAULT_ACTUAL_PERIOD, LATEST_DATE_ACTUAL_PERIOD, OUT_OF_DATE_PERIOD,logger);
	}

	public SyncCache(Context context, String name, String id,
                     long defaultPeriod, long latestDatePeriod, long outOfDatePeriod,
                     Logger logger) {
		mContext = context;
		mName = name;
		mId = id;
		mDefaultActualPeriod = defaultPeriod;
		mLatestDateActualPeriod = latestDatePeriod;
		mOutOfDatePeriod = outOfDatePeriod;
		// For example, name "events" and id "42" give "sync-cache-events-42".
		mFilename = String.format("%s-%s-%s", CACHE_FILE_NAME_PREFIX, mName, mId);
		mLog = logger;
		load();
	}

	/**
	 * The bucket comes from the entity's own start time, not from any timestamp passed to
	 * updateCache.
	 */
	private void addEntity(SyncEntity entity) {
		long timeHash = entity.timeHash();
		ArrayList<SyncEntity> entities = mSyncEntities.get(timeHash);
		if (entities == null) {
			entities = new ArrayList<SyncEntity>();
			mSyncEntities.put(timeHash, entities);
		}
		entities.add(entity);
	}

	@Override
	public String toString() {
		return mFilename;
	}

	private void load() {
		synchronized(mSyncEntities) {
			try {
				FileInputStream fileIn = mContext.openFileInput(mFilename);
				try {
				DataInputStream stream = new DataInputStream(fileIn);

				// Records are read until the stream reports no bytes left. If an IOException
				// occurs partway, the entities added so far stay in the map.
				while (stream.available() > 0) {
					SyncEntity entity = new SyncEntity(stream);
					// Records older than mOutOfDatePeriod are dropped here, so they vanish from
					// the file at the next save.
					if (!entity.isOutOfDate()) {
						addEntity(entity);// add to cache only actual entities
					}
				}
				} finally {
					fileIn.close();
				}

			} catch (FileNotFoundException e) {
				// no cache file yet
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
			mLog.debug(this.toString() + " - Entities loaded: " + mSyncEntities.size());
		}
	}

	private void save() {
		synchronized (mSyncEntities) {
			try {
				// Mode 0 is Context.MODE_PRIVATE, so each save overwrites the whole file with the
				// current in-memory entities.
				FileOutputStream fileOut = mContext.openFileOutput(mFilename, 0);
				DataOutputStream stream = new DataOutputStream(fileOut);
				try {
				for (ArrayList<SyncEntity> entities : mSyncEntities.values()) {
					for (SyncEntity entity : entities) {
						entity.writeToStream(stream);
					}
				}
				} finally {
					// Closing the DataOutputStream also closes fileOut.
					stream.close();
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				e.printStackTrace();
			}
			mLog.debug(this.toString() + " - Entities saved: " + mSyncEntities.size());
		}
	}

	public SyncCacheResult<T> getEntities(long timestamp) {
		synchronized (mSyncEntities) {
			mLog.debug(this.toString() + " - Entities count: " + mSyncEntities.size());
			// If the bucket is missing, an empty result is returned; its isAvailable() is then
			// false.
			ArrayList<SyncEntity> entities = mSyncEntities.get(this.calculateHash(timestamp));
			if (entities == null) {
				entities = new ArrayList<SyncEntity>();
			}
			mLog.debug(this.toString() + " - found " + entities.size() + " Entities for date " + new Date(timestamp));
			// The list is copied, so later updateCache calls do not change a result already handed
			// out.
			return new SyncCacheResult<T>(new ArrayList<SyncEntity>(entities));
		}
	}

	/**
	 * The entities are written before the map is cleared. Without this order, the file would be
	 * overwritten with nothing.
	 */
	public void saveAndClear() {
		synchronized (mSyncEntities) {
			save();
			mSyncEntities.clear();
		}
	}

	@SuppressWarnings("unused")
	public class SyncEntity {
		private final T mObject;
		private final long mTimestamp;
		/**
		 * A non-zero value marks a placeholder that records an empty period. Every record writes
		 * this value, and readObjectFromStream is always called, so the subclass payload must be
		 * readable for empty entities too.
		 */
		private final long mEmptyStartsAt;

		// entity with object
		public SyncEntity(T object) {
			mTimestamp = System.currentTimeMillis();
			mObject = object;
			mEmptyStartsAt = 0;
		}

		@SuppressWarnings("WeakerAccess")
		// entity without - empty period [empty data]
		public SyncEntity(long startsAt) {
			mTimestamp = System.currentTimeMillis();
			mObject = null;
			mEmptyStartsAt = startsAt;
		}

		// load from file
		@SuppressWarnings("WeakerAccess")
		public SyncEntity(DataInputStream stream) throws IOException {
			mTimestamp = stream.readLong();
			mEmptyStartsAt = stream.readLong();
			mObject = readObjectFromStream(stream);
		}

		@SuppressWarnings("WeakerAccess")
		public void writeToStream(DataOutputStream stream) throws IOException {
			stream.writeLong(mTimestamp);
			stream.writeLong(mEmptyStartsAt);
			writeObjectToStream(this, stream);
		}

		public T object() {
			return mObject;
		}

		public long startsAt() {
			// An empty entity has no object, so its stored start time is used instead of
			// objectStartsAt.
			return (this.isEmpty()) ? this.emptyStartsAt() : objectStartsAt(mObject);
		}

		public long emptyStartsAt() {
			return mEmptyStartsAt;
		}

		public boolean isEmpty() {
			// A placeholder created with startsAt 0 is indistinguishable from an object entity.
			return mEmptyStartsAt != 0;
		}

		private long age() {
			return System.currentTimeMillis() - this.timestamp();
		}

		public boolean isOutOfDate() {
			return this.age() > mOutOfDatePeriod;
		}

		public boolean isActual() {
			// An entity in the current time bucket stays fresh for 1 minute by default. Entities
			// in other buckets stay fresh for 10 minutes.
			final long actualPeriod = (this.timeHash() == calculateHash(System.currentTimeMillis())) ? mLatestDateActualPeriod : mDefaultActualPeriod;
			return (this.age() < actualPeriod);
		}

		public long timeHash() {
			return calculateHash(this.startsAt());
		}

		public long timestamp() {
			return mTimestamp;
		}
	}

	@SuppressWarnings("unused")
	public static class SyncCacheResult<T> {
		public final boolean isEmpty;
		private final ArrayList<SyncCache<T>.SyncEntity>  mEntities;

		public SyncCacheResult(ArrayList<SyncCache<T>.SyncEntity> entities) {
			mEntities    = entities;
			// True only for a bucket holding exactly one placeholder; a bucket with no entities is
			// not "empty".
			this.isEmpty = (mEntities.size() == 1 && mEntities.get(0).isEmpty());
		}

		public ArrayList<T> objects() {
			// Returns null for an empty-period result. For a result with no entities it returns an
			// empty list.
			ArrayList<T> objects = null;
			if (!this.isEmpty) {
				objects = new ArrayList<T>();
				for (SyncCache<T>.SyncEntity entity : mEntities) {
					objects.add(entity.object());
				}
			}
			return objects;
		}

		public boolean isActual() {
			return (mEntities.size() > 0) && mEntities.get(0).isActual();
		}

		public boolean isAvailable() {
			// Available means either a known empty period or at least one cached entity.
			return this.isEmpty || (mEntities.size() > 0);
		}
	}

	public void updateCache(List<T> entities, long timestamp) {
		synchronized (mSyncEntities) {
			mLog.debug(this.toString() + " - updateing with " + entities.size() + " Entities");
			// Only the bucket of the given timestamp is cleared. New objects are filed under their
			// own start-time buckets, which may differ from this one.
			ArrayList<SyncEntity> cacheEntities = mSyncEntities.get(this.calculateHash(timestamp));
			if (cacheEntities != null) {
				cacheEntities.clear();
			}

			// An empty list is stored as one placeholder whose start is the given timestamp. This
			// later lets a lookup tell "no data" apart from "never fetched".
			if (entities.size() == 0) {
				//Note: empty data found. Save empty entity.
				addEntity(new SyncEntity(timestamp));
			} else {
				for (T object : entities) {
					addEntity(new SyncEntity(object));
				}
			}
		}
	}
}
