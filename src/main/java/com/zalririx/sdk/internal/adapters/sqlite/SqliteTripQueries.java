/*
 * Declares trip storage keyed by a String trip id: select all, pending or latest rows as
 * SQLDelight Queries, upsert and delete by id, and two transaction wrappers.
 */
package com.zalririx.sdk.internal.adapters.sqlite;

import com.squareup.sqldelight.Query;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SqliteTripQueries
{
	Query selectAll();

	void deleteById(String tripId);

	void upsert(String tripId, String data);

	Query selectPending();

	Query selectLatest();

	void transaction(boolean noEnclosing, @NotNull Function1 body);

	Object transactionWithResult(boolean noEnclosing, @NotNull Function1 bodyWithReturn);
}
