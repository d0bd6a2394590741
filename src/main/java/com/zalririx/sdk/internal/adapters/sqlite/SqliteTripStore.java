/*
 * Declares record storage where rows carry both a numeric row id and a string id; reads return
 * SQLDelight Queries, and the transaction methods group calls.
 */
package com.zalririx.sdk.internal.adapters.sqlite;

import com.squareup.sqldelight.Query;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SqliteTripStore
{
	Query selectAll();

	Query selectSince(String id, long rowId);

	/**
	 * updateRecord addresses a row by its numeric row id, whereas insertRecord and deleteByName
	 * take string values, including a String timestamp.
	 */
	void updateRecord(long rowId, String data);

	void insertRecord(String id, String timestamp, String data);

	Query selectByName(String tripId);

	Query selectLatest();

	void deleteByName(String tripId);

	void transaction(boolean noEnclosing, @NotNull Function1 body);

	Object transactionWithResult(boolean noEnclosing, @NotNull Function1 bodyWithReturn);
}
