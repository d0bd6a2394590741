/*
 * Runs FetchStopsIdsBlock for a location and maximum count on Dispatchers.Default, suspending the
 * caller until its result returns.
 */
package com.cytadex.app.home.dashboard.suggestions

import android.content.Context
import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.fetchStopsIds(location: Location, maxCount: Int) =
    withContext(Dispatchers.Default) {
    FetchStopsIdsBlock(this@fetchStopsIds, location, maxCount)
}
