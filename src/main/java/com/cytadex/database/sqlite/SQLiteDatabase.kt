package com.cytadex.database.sqlite

/**
 * The older metro database as its jobs get it (see DatabaseJobQueue). Its members come in with the
 * jobs that call them.
 */
class SQLiteDatabase
