package com.zalririx.sdk.internal.adapters.sqlite;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * insertRecord takes the timestamp as a String, while updateRecord and selectSince address rows by
 * the long rowId.
 */
public interface SqliteTripStore
{
	ya0.a_2 selectAll();

	ya0.a_2 selectSince(String id, long rowId);

	void updateRecord(long rowId, String data);

	void insertRecord(String id, String timestamp, String data);

	ya0.a_2 selectByName(String tripId);

	ya0.a_2 selectLatest();

	void deleteByName(String tripId);

	void transaction(boolean noEnclosing, @NotNull Function1 body);

	Object transactionWithResult(boolean noEnclosing, @NotNull Function1 bodyWithReturn);
}
