package com.cytadex.extension

import android.content.Context
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager

/** The data manager of the application this context belongs to. */
fun Context.getAppDataManager(): AppDataManager =
    (applicationContext as CytadexApplication<*, *, *>).appDataManager
