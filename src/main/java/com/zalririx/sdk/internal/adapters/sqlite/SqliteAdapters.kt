package com.zalririx.sdk.internal.adapters.sqlite

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk.SqliteAdaptersImpl

/**
 * The SDK's database (ZalririxDB.db) in SqlDelight's generated form: its three stores over one
 * driver, its schema and its constructor.
 */
interface SqliteAdapters : Transacter {
    val tripStore: SqliteTripStore

    val tripQueries: SqliteTripQueries

    val entryStore: SqliteEntryStore

    companion object {
        fun schema(): SqlDriver.Schema = SqliteAdaptersImpl.Schema.INSTANCE

        fun create(driver: SqlDriver): SqliteAdapters = SqliteAdaptersImpl(driver)
    }
}

/** A row of the trip table: one trip's data under its trip id. */
data class Trip(
    val _id: Long,
    val trip_id: String,
    val data: String,
)

/** A row of the record table: one record of the trip [id], in the order written ([_id]). */
data class Record(
    val _id: Long,
    val id: String,
    val timestamp: String,
    val data: String,
)

/** A row of the entry table: one entry, looked up by its [timestamp]. */
data class Entry(
    val _id: Long,
    val id: String,
    val timestamp: Long,
    val data: String,
)
