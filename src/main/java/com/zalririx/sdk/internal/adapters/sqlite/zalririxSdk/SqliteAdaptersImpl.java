/*
 * Builds the three stores over a single SqlDriver and hands them out through the SqliteAdapters
 * getters, while Schema creates the trip, record and entry tables when the driver opens a fresh
 * database. The class is itself a TransacterImpl on that driver, so callers can open a transaction
 * here and run store calls inside it.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteEntryStore;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteTripQueries;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteTripStore;

/**
 * The SDK's database over one driver, in SqlDelight's generated form: each store is built once
 * and shares the driver, so a transaction on one covers the others.
 */
public final class SqliteAdaptersImpl extends TransacterImpl implements SqliteAdapters
{
	/**
	 * Created once in the constructor and returned as is by each getter, so all callers share the
	 * same listener lists.
	 */
	private final TripStoreImpl tripStore;
	private final TripQueriesImpl tripQueries;
	private final EntryStoreImpl entryStore;

	public SqliteAdaptersImpl(SqlDriver driver)
	{
		super(driver);
		tripStore = new TripStoreImpl(driver);
		tripQueries = new TripQueriesImpl(driver);
		entryStore = new EntryStoreImpl(driver);
	}

	@Override
	public SqliteTripStore getTripStore()
	{
		return tripStore;
	}

	@Override
	public SqliteTripQueries getTripQueries()
	{
		return tripQueries;
	}

	@Override
	public SqliteEntryStore getEntryStore()
	{
		return entryStore;
	}

	/** Version 1: the three tables, created on the first open of ZalririxDB.db. */
	public static final class Schema implements SqlDriver.Schema
	{
		public static final Schema INSTANCE = new Schema();

		@Override
		public int getVersion()
		{
			return 1;
		}

		@Override
		public void create(SqlDriver driver)
		{
			// These statements take no parameters, hence the zero count and null binder; trip_id
			// is UNIQUE, which the trip upsert relies on to replace a row.
			driver.execute(null, "CREATE TABLE trip (_id INTEGER PRIMARY KEY AUTOINCREMENT, trip_id TEXT NOT NULL UNIQUE, data TEXT NOT NULL)", 0, null);
			// record.id is not unique: one trip id owns many rows, kept in write order by _id.
			driver.execute(null, "CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT NOT NULL, timestamp TEXT NOT NULL, data TEXT NOT NULL)", 0, null);
			driver.execute(null, "CREATE TABLE entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT NOT NULL, timestamp INTEGER NOT NULL, data TEXT NOT NULL)", 0, null);
		}

		@Override
		public void migrate(SqlDriver driver, int oldVersion, int newVersion)
		{
		}
	}
}
