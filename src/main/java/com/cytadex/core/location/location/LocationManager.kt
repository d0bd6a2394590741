package com.cytadex.core.location.location

import android.location.Location

interface LocationManager {

    /**
     * A null result means no location could be obtained.
     */
    suspend fun getLastLocation(): Location?

    /** It will return `null` until [getLastLocation] is called once. */
    val lastKnownLocation: Location?
}
