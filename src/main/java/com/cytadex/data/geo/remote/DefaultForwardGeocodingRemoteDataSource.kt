/*
 * Turns an address query into geocoding results limited to one metro's area. The metro's revision
 * and language select its stored info, whose bounds confine the platform Geocoder search. The
 * bounds then filter the returned addresses a second time. Missing geocoder support, a missing
 * revision or missing metro info gives an empty result, and the same happens when the lookup
 * fails. The lookup uses the listener API on newer Android versions and the blocking call below
 * them.
 */
package com.cytadex.data.geo.remote

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.metro.info.MetroInfoDao
import androidx.annotation.RequiresApi
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.commons.geo.BoxE6
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.commons.geo.Polylon
import geocoding.AddressMapper
import geocoding.GeocodingAddress
import geocoding.GeocodingResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * A default implementation of metro forward geocoding
 */
class DefaultForwardGeocodingRemoteDataSource(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val metroInfoRepository: MetroInfoDao
) {
    suspend fun getForwardGeocodingResult(
        metroId: String,
        query: String
    ): GeocodingResult {
        // Without a platform geocoder service no lookup is attempted, and the result has no
        // address.
        if (!Geocoder.isPresent()) {
            return GeocodingResult(null, emptyList())
        }

        // A failing revision flow completes empty, so no revision is found
        val revision =
            metroRevisionInfoRepository.getMetroRevisionInfo(metroId).catch {
                Logger.d("DefaultForwardGeocodingRemoteDataSource", "metroRevision failed for $metroId: $it")
            }.firstOrNull()?.metroRevision ?: return GeocodingResult(
                null,
                emptyList()
            )
        // The language is part of the metro info lookup, so the same revision can have a different
        // row for each language.
        val language = gtfsUserPreferencesRepository.getMetroLanguageKey(metroId)
        // No metro info row for this revision and language: nothing to bound the search by.
        val metroInfo = metroInfoRepository.getMetroInfo(metroId, revision, language)
            ?: return GeocodingResult(null, emptyList())
        val geoBounds = metroInfo.bounds
        // Results come back in the app's locale from LocaleUtils, not in the device default.
        val geocoder = Geocoder(context, LocaleUtils.getLocale(context))

        // Any exception thrown by the lookup, including the IOException from the listener's error
        // path, is captured here and later turns into an empty list.
        val result = kotlin.runCatching {
            val box = geoBounds.bounds
            withContext(dispatcher) {
                geocoder.performForwardGeocoding(box, query)
            }
        }

        Logger.d(
            "DefaultForwardGeocodingRemoteDataSource", "result: $result"
        )

        // Addresses the mapper cannot convert are dropped, and so are addresses outside the metro
        // box, even though the geocoder was already asked to search inside it.
        val addresses = result.getOrNull()
            ?.asSequence()
            ?.map(AddressMapper::toGeocodingAddress)
            ?.filterNotNull()
            ?.filter(geoBounds::containsCoordinates)
            ?.toList() ?: emptyList()

        // The first address that survives the filters becomes the primary result. With no
        // survivors the primary is null and the list is empty.
        return GeocodingResult(addresses.getOrNull(0), addresses)
    }

    /**
     * The inner Dispatchers.IO context is the one that governs where the geocoder call runs, even
     * though the caller first switches to the injected dispatcher.
     */
    private suspend fun Geocoder.performForwardGeocoding(metroBounds: BoxE6, addressName: String): List<Address> =
        withContext(Dispatchers.IO) {
            // The listener based API replaces the blocking one from Android 13 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                performForwardGeocodingCompat(this@performForwardGeocoding, metroBounds, addressName)
            } else {
                performForwardGeocodingTiramisu(this@performForwardGeocoding, metroBounds, addressName)
            }
        }

    /**
     * Blocks the calling thread until the geocoder answers. A null reply becomes an empty list.
     */
    private fun performForwardGeocodingCompat(
        geocoder: Geocoder,
        metroBounds: BoxE6,
        addressName: String
    ): List<Address> {
        // E6 values are degrees times a million, so minLatE6 40712776 becomes 40.712776 degrees.
        @Suppress("DEPRECATION")
        return geocoder.getFromLocationName(
            addressName,
            MAX_RESULTS,
            metroBounds.minLatE6 / 1e6,
            metroBounds.minLonE6 / 1e6,
            metroBounds.maxLatE6 / 1e6,
            metroBounds.maxLonE6 / 1e6
        ).orEmpty()
    }

    /**
     * Suspends until the listener fires. Success resumes with the address list, and an error
     * resumes with an IOException that carries the geocoder's message.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun performForwardGeocodingTiramisu(
        geocoder: Geocoder,
        metroBounds: BoxE6,
        addressName: String
    ): List<Address> = suspendCancellableCoroutine { continuation ->
        geocoder.getFromLocationName(
            addressName,
            MAX_RESULTS,
            metroBounds.minLatE6 / 1e6,
            metroBounds.minLonE6 / 1e6,
            metroBounds.maxLatE6 / 1e6,
            metroBounds.maxLonE6 / 1e6,
            object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    continuation.resume(addresses)
                }

                override fun onError(errorMessage: String?) {
                    continuation.resumeWithException(IOException(errorMessage))
                }
            }
        )
    }

    companion object {
        /**
         * At most five candidates are requested, and the bounds filter can shrink that list
         * further.
         */
        private const val MAX_RESULTS = 5
    }
}

/** Whether the address lies inside the metro's bounding box, edges included. */
private fun Polylon.containsCoordinates(address: GeocodingAddress): Boolean {
    // A metro without bounds accepts no address, so every result would be filtered out.
    val box = bounds ?: return false
    val point = address.coordinates
    return point.latitudeE6 in box.minLatE6..box.maxLatE6 && point.longitudeE6 in box.minLonE6..box.maxLonE6
}
