package com.cytadex.database

import android.content.Context
import com.cytadex.database.sqlite.SQLiteDatabase

/**
 * Interim: the queue of jobs on the app's older metro database. That database (its helper, tables
 * and entity stores) is not in the build yet, so running a job fails, naming it, before its work
 * starts. Replaced when the older database comes in.
 */
object DatabaseJobQueue {

    /** One unit of work on the metro database, run by [run] with the application context. */
    abstract class Job(private val context: Context) {

        @Throws(Exception::class)
        abstract fun work(appContext: Context, db: SQLiteDatabase)

        fun run() {
            throw IllegalStateException(
                "The older metro database is not in the build: ${javaClass.name} can't run on ${context.applicationContext.packageName}"
            )
        }
    }
}
