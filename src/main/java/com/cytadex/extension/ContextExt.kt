package com.cytadex.extension

import app.analytics2.AnalyticsRecorder
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.commons.appdata.loadDataPartOrThrow
import com.cytadex.location.LocationHelper
import com.cytadex.request.RequestContext
import app.resources4.ComponentHolder
import app.util3.Preconditions2

/**
 * Resolved through AppContextWrapper, unlike the extensions below that cast applicationContext directly.
 */
val Context.analyticsRecorder2: AnalyticsRecorder
    get() = AppContextWrapper.fromContext(this, CytadexApplication::class.java).networkManager

/**
 * Throws ClassCastException if the application context is not a CytadexApplication.
 */
val Context.appDataManager2: AppDataManager
    get() = (applicationContext as CytadexApplication<*, *, *>).appDataManager

val Context.lastKnownLocation: Location?
    get() = LocationHelper.get(this).lastKnownLocation

/**
 * MODE_PRIVATE keeps the preferences file readable only by this app.
 */
fun Context.getSharedPreferences(name: String): SharedPreferences {
    return this.getSharedPreferences(name, Context.MODE_PRIVATE)
}

val Context.requestContext2: RequestContext
    get() = (applicationContext as CytadexApplication<*, *, *>).requestManager.requestContext

// Falls back to the stored "USER_CONTEXT" data part when the current request context has none.
suspend fun Context.getUserRequestContext(): RequestContext {
    // A context without a session counts as missing; a failed "USER_CONTEXT" load is rethrown by
    // getOrThrow.
    return requestContext2.takeIf { it.session != null }
            ?: RequestContext(this, appDataManager2.loadCatching<ComponentHolder>("USER_CONTEXT").getOrThrow(), null)
}

// Blocking variant of getUserRequestContext; must not be used on the main thread.
val Context.userRequestContextOrNull: RequestContext
    get() {
        Preconditions2.assertNotOnMainThread()
        // Same fallback rule as getUserRequestContext, but the data part is loaded synchronously.
        return requestContext2.takeIf { it.session != null }
                ?: RequestContext(
                    this,
                    appDataManager2.loadDataPartOrThrow<ComponentHolder>("USER_CONTEXT"),
                    null
                )
    }
