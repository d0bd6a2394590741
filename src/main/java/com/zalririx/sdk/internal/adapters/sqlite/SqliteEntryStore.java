/*
 * Declares SQLite access for entries keyed by a long value: a lookup returning a SQLDelight Query,
 * an insert, a delete, and two transaction forms, the second returning its body's result as
 * Object.
 */
package com.zalririx.sdk.internal.adapters.sqlite;

import com.squareup.sqldelight.Query;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SqliteEntryStore
{
	Query selectById(long timestamp);

	void insert(String id, long timestamp, String data);

	void deleteById(long timestamp);

	void transaction(boolean noEnclosing, @NotNull Function1 body);

	Object transactionWithResult(boolean noEnclosing, @NotNull Function1 bodyWithReturn);
}
