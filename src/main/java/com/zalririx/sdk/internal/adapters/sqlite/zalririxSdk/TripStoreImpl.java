/*
 * Runs the record table's SQL, where one trip id owns many rows in write order by _id. Reads are
 * queries: fixed ones from QueryKt.Query, selectByName as an inline Query and selectSince as
 * SelectQuery, which keeps its bounds in fields. Writes go straight to the driver, then
 * notifyQueries runs again every query on any of the four lists.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.zalririx.sdk.internal.adapters.sqlite.Record;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteTripStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The record table's queries in SqlDelight's generated form: the records of a trip, by its id
 * (the name) and in the order written (the row id); the queries listening to the table are told
 * after each change.
 */
public final class TripStoreImpl extends TransacterImpl implements SqliteTripStore
{
	private final SqlDriver driver;
	/**
	 * listeners() joins these lists, so any write runs all four kinds of read again.
	 */
	final List<Query<?>> selectAll = new CopyOnWriteArrayList<>();
	final List<Query<?>> selectSince = new CopyOnWriteArrayList<>();
	final List<Query<?>> selectByName = new CopyOnWriteArrayList<>();
	final List<Query<?>> selectLatest = new CopyOnWriteArrayList<>();

	TripStoreImpl(SqlDriver driver)
	{
		super(driver);
		this.driver = driver;
	}

	@Override
	public Query selectAll()
	{
		return QueryKt.Query(201, selectAll, driver, "TripStore.sq", "selectAll",
				"SELECT _id, id, timestamp, data FROM record ORDER BY _id", new ListReaderFunction());
	}

	@Override
	public Query selectSince(String id, long rowId)
	{
		// Each call builds a new SelectQuery registered on the selectSince list.
		return new SelectQuery(this, id, rowId);
	}

	@Override
	public void updateRecord(long rowId, String data)
	{
		// Binding follows the placeholders, data first and then the row id; an unknown row id
		// updates nothing but still notifies listeners.
		driver.execute(203, "UPDATE record SET data = ? WHERE _id = ?", 2, statement -> {
			statement.bindString(1, data);
			statement.bindLong(2, rowId);
			return Unit.INSTANCE;
		});
		notifyQueries(203, this::listeners);
	}

	@Override
	public void insertRecord(String id, String timestamp, String data)
	{
		// The timestamp is bound as a string because the record table stores it as TEXT.
		driver.execute(204, "INSERT INTO record (id, timestamp, data) VALUES (?, ?, ?)", 3, statement -> {
			statement.bindString(1, id);
			statement.bindString(2, timestamp);
			statement.bindString(3, data);
			return Unit.INSTANCE;
		});
		notifyQueries(204, this::listeners);
	}

	@Override
	public Query selectByName(String tripId)
	{
		// An anonymous Query whose execute binds tripId on each run; it listens on the
		// selectByName list.
		return new Query(selectByName, new ListReaderFunction()) {
			@Override
			public SqlCursor execute()
			{
				return driver.executeQuery(205, "SELECT _id, id, timestamp, data FROM record WHERE id = ? ORDER BY _id", 1,
						new KeyedLoaderFunction(tripId, 1));
			}
		};
	}

	@Override
	public Query selectLatest()
	{
		return QueryKt.Query(206, selectLatest, driver, "TripStore.sq", "selectLatest",
				"SELECT _id, id, timestamp, data FROM record ORDER BY _id DESC LIMIT 1", new ItemReaderFunction());
	}

	@Override
	public void deleteByName(String tripId)
	{
		// Removes every record of the trip id at once; with no match no row changes.
		driver.execute(207, "DELETE FROM record WHERE id = ?", 1, new KeyedLoaderFunction(tripId, 1));
		notifyQueries(207, this::listeners);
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

	private List<Query<?>> listeners()
	{
		List<Query<?>> queries = new ArrayList<>(selectAll);
		queries.addAll(selectSince);
		queries.addAll(selectByName);
		queries.addAll(selectLatest);
		return queries;
	}

	public static Record createRecord(Long rowId, String id, String timestamp, String data)
	{
		return new Record(rowId, id, timestamp, data);
	}

	public static Record mapListRow(SqlCursor cursor)
	{
		// Positions 0 to 3 follow the column order _id, id, timestamp, data of the record selects.
		return createRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
	}

	public static Record mapItemRow(SqlCursor cursor)
	{
		// Reads the same four columns as mapListRow but builds the value through
		// TripWriterFunction and casts the result to Record.
		return (Record) new TripWriterFunction().invoke(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
	}

	public static Unit bindKey(String tripId, SqlPreparedStatement statement)
	{
		statement.bindString(1, tripId);
		return Unit.INSTANCE;
	}

	/** The records of the trip [id] written after the row [rowId]. */
	public static final class SelectQuery extends Query<Record>
	{
		private final TripStoreImpl store;
		/**
		 * Final, so each run after a notification uses the same bounds and again returns every row
		 * after rowId, not only those added since.
		 */
		public final String id;
		public final long rowId;

		SelectQuery(TripStoreImpl store, String id, long rowId)
		{
			super(store.selectSince, new ListReaderFunction());
			this.store = store;
			this.id = id;
			this.rowId = rowId;
		}

		@Override
		public SqlCursor execute()
		{
			// Strict _id > rowId: with records of trip "t" at _id 3, 5 and 8, rowId 5 returns only
			// 8; passing the last _id read pages forward, and 0 returns all, as AUTOINCREMENT ids
			// start at 1.
			return store.driver.executeQuery(202, "SELECT _id, id, timestamp, data FROM record WHERE id = ? AND _id > ? ORDER BY _id", 2,
					new FlowMapperFunction(this, 1));
		}

		public static Unit bindParameters(SelectQuery query, SqlPreparedStatement statement)
		{
			// Index 1 takes the trip id and index 2 the row bound, in the order of "id = ? AND _id
			// > ?".
			statement.bindString(1, query.id);
			statement.bindLong(2, query.rowId);
			return Unit.INSTANCE;
		}
	}
}
