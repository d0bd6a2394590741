package com.zalririx.sdk.internal.dagger

import android.content.Context
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters
import com.zalririx.sdk.internal.utils.ContextUtils
import com.zalririx.sdk.internal.utils.ContextUtilsImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import s6.b_2
import t6.d_2
import app.sqldelight.driver.c_2

open class DatabaseModule {

    /**
     * Opens ZalririxDB.db with the SqliteAdapters schema. In this driver constructor, 20 is the
     * prepared-statement cache size. The method is open so another driver can be supplied.
     */
    open fun createDatabaseDriver(context: Context): c_2 {
        return AndroidSqliteDriver(
                d_2().a(b_2.b_3(
                    context,
                    "ZalririxDB.db",
                    AndroidSqliteDriver.Callback(SqliteAdapters.schema()),
                    false,
                    false
                )), null, 20)
    }

    open fun provideContextUtils(context: Context): ContextUtils = ContextUtilsImpl(context)

    open fun createDatabase(driver: c_2): SqliteAdapters = SqliteAdapters.create(driver)

}
