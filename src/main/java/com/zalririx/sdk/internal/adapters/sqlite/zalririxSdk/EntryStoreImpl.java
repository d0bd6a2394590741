/*
 * Runs the entry table's insert, delete and select statements through a SqlDelight driver. Each
 * select returns a SelectQuery registered in the selectById list, and insert and delete notify
 * that list afterwards so listening queries re-run. Rows are matched by timestamp, not by their
 * row id.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.zalririx.sdk.internal.adapters.sqlite.Entry;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteEntryStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The entry table's queries in SqlDelight's generated form: an entry is found and deleted by its
 * timestamp; the queries listening to the table are told after each change.
 */
public final class EntryStoreImpl extends TransacterImpl implements SqliteEntryStore
{
	private final SqlDriver driver;
	/**
	 * Copy-on-write, so listeners may be added or removed while a notification walks the list.
	 */
	final List<Query<?>> selectById = new CopyOnWriteArrayList<>();

	EntryStoreImpl(SqlDriver driver)
	{
		super(driver);
		this.driver = driver;
	}

	@Override
	public Query selectById(long timestamp)
	{
		return new SelectQuery(this, timestamp, new KeyedLoaderFunction(new RecordWriterFunction(), 0));
	}

	@Override
	public void insert(String id, long timestamp, String data)
	{
		// Placeholders bind from index 1 in column order; 302 identifies this statement to the
		// driver, and 3 is its parameter count.
		driver.execute(302, "INSERT INTO entry (id, timestamp, data) VALUES (?, ?, ?)", 3, statement -> {
			statement.bindString(1, id);
			statement.bindLong(2, timestamp);
			statement.bindString(3, data);
			return Unit.INSTANCE;
		});
		// Notifying after the write lets listeners re-query and see the new row.
		notifyQueries(302, () -> selectById);
	}

	@Override
	public void deleteById(long timestamp)
	{
		// Deletes every row with this timestamp, so two entries sharing one are both removed.
		driver.execute(303, "DELETE FROM entry WHERE timestamp = ?", 1, statement -> {
			statement.bindLong(1, timestamp);
			return Unit.INSTANCE;
		});
		notifyQueries(303, () -> selectById);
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
	 * Reads the four columns by position, in the order the SELECT lists them: _id, id, timestamp,
	 * data.
	 */
	public static Object mapWith(Function4 mapper, SqlCursor cursor)
	{
		return mapper.invoke(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3));
	}

	public static Entry createEntry(Long rowId, Long timestamp, String id, String data)
	{
		return new Entry(rowId, id, timestamp, data);
	}

	/** The entries stored under [timestamp]. */
	public static final class SelectQuery extends Query<Object>
	{
		private final EntryStoreImpl store;
		public final long timestamp;

		SelectQuery(EntryStoreImpl store, long timestamp, Function1 mapper)
		{
			// Passing the store's list ties this query to the notifications that insert and
			// deleteById send.
			super(store.selectById, mapper);
			this.store = store;
			this.timestamp = timestamp;
		}

		@Override
		public SqlCursor execute()
		{
			// Runs the select anew on each call, binding the timestamp this query holds.
			return store.driver.executeQuery(301, "SELECT _id, id, timestamp, data FROM entry WHERE timestamp = ?", 1,
					new KeyedMapperFunction(this, 1));
		}

		public static Unit bindParameters(SelectQuery query, SqlPreparedStatement statement)
		{
			statement.bindLong(1, query.timestamp);
			return Unit.INSTANCE;
		}
	}
}
