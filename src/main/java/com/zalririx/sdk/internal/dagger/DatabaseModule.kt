package com.zalririx.sdk.internal.dagger

import android.content.Context
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters
import com.zalririx.sdk.internal.utils.ContextUtils
import com.zalririx.sdk.internal.utils.ContextUtilsImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.sqldelight.db.SqlDriver

open class DatabaseModule {

    /**
     * Opens ZalririxDB.db with the SqliteAdapters schema; the driver keeps its default
     * prepared-statement cache of 20. The method is open so another driver can be supplied.
     */
    open fun createDatabaseDriver(context: Context): SqlDriver {
        return AndroidSqliteDriver(
                FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
                    context,
                    "ZalririxDB.db",
                    AndroidSqliteDriver.Callback(SqliteAdapters.schema()),
                    false,
                    false
                )))
    }

    open fun provideContextUtils(context: Context): ContextUtils = ContextUtilsImpl(context)

    open fun createDatabase(driver: SqlDriver): SqliteAdapters = SqliteAdapters.create(driver)

}
