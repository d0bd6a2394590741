/*
 * Runs the trip table's SQL through the shared driver: three read queries built on demand and two
 * writes. Each write calls notifyQueries with a snapshot of all three listener lists, so every
 * live trip query runs again after any write, whatever rows it touched. The static helpers read
 * cursor columns at positions that follow the SELECT lists.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteTripQueries;
import com.zalririx.sdk.internal.adapters.sqlite.Trip;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The trip table's queries in SqlDelight's generated form: one row per trip id, written again by
 * upsert; the queries listening to the table are told after each change.
 */
public final class TripQueriesImpl extends TransacterImpl implements SqliteTripQueries
{
	private final SqlDriver driver;
	/**
	 * A query joins its list when it gains its first listener; copy-on-write lets listeners come
	 * and go while a notification walks the list.
	 */
	final List<Query<?>> selectAll = new CopyOnWriteArrayList<>();
	final List<Query<?>> selectPending = new CopyOnWriteArrayList<>();
	final List<Query<?>> selectLatest = new CopyOnWriteArrayList<>();

	TripQueriesImpl(SqlDriver driver)
	{
		super(driver);
		this.driver = driver;
	}

	@Override
	public Query selectAll()
	{
		// The column order _id, trip_id, data matches the positions mapWith reads.
		return QueryKt.Query(101, selectAll, driver, "TripQueries.sq", "selectAll",
				"SELECT _id, trip_id, data FROM trip ORDER BY _id", new FlowMapperFunction(new TripInsertFunction(), 0));
	}

	/** The ids of the stored trips, oldest first: a trip stays stored until it is deleted. */
	@Override
	public Query selectPending()
	{
		return QueryKt.Query(102, selectPending, driver, "TripQueries.sq", "selectPending",
				"SELECT trip_id FROM trip ORDER BY _id", new RowReaderFunction());
	}

	/** The data of the trip written last. */
	@Override
	public Query selectLatest()
	{
		return QueryKt.Query(103, selectLatest, driver, "TripQueries.sq", "selectLatest",
				"SELECT data FROM trip ORDER BY _id DESC LIMIT 1", new RowMapperFunction());
	}

	@Override
	public void deleteById(String tripId)
	{
		// An unknown trip id changes no row, but the listeners are still notified.
		driver.execute(104, "DELETE FROM trip WHERE trip_id = ?", 1, new KeyedMapperFunction(tripId, 0));
		notifyQueries(104, this::listeners);
	}

	@Override
	public void upsert(String tripId, String data)
	{
		// INSERT OR REPLACE deletes the row with the same trip_id and inserts a new one with a
		// fresh AUTOINCREMENT _id, so an updated trip moves to the end: with A at _id 1 and B at
		// _id 2, upserting A gives it _id 3, selectPending then yields B, A and selectLatest
		// returns A's data.
		driver.execute(105, "INSERT OR REPLACE INTO trip (trip_id, data) VALUES (?, ?)", 2, statement -> {
			statement.bindString(1, tripId);
			statement.bindString(2, data);
			return Unit.INSTANCE;
		});
		notifyQueries(105, this::listeners);
	}

	@Override
	public void transaction(boolean noEnclosing, Function1 body)
	{
		super.transaction(noEnclosing, body);
	}

	@Override
	public Object transactionWithResult(boolean noEnclosing, Function1 bodyWithReturn)
	{
		return super.transactionWithResult(noEnclosing, bodyWithReturn);
	}

	/**
	 * Copies the three lists at call time into one list for notifyQueries.
	 */
	private List<Query<?>> listeners()
	{
		List<Query<?>> queries = new ArrayList<>(selectAll);
		queries.addAll(selectPending);
		queries.addAll(selectLatest);
		return queries;
	}

	public static Object mapWith(Function3 mapper, SqlCursor cursor)
	{
		return mapper.invoke(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
	}

	public static Trip createTrip(Long id, String tripId, String data)
	{
		return new Trip(id, tripId, data);
	}

	public static Unit bindKey(String tripId, SqlPreparedStatement statement)
	{
		statement.bindString(1, tripId);
		return Unit.INSTANCE;
	}

	/**
	 * Reads column 0 only, which fits single-column selects such as those of selectPending and
	 * selectLatest; readRow does the same.
	 */
	public static String mapRow(SqlCursor cursor)
	{
		return cursor.getString(0);
	}

	public static String readRow(SqlCursor cursor)
	{
		return cursor.getString(0);
	}
}
