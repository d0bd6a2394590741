/*
 * Resolves a coordinate to nearby addresses through the platform Geocoder and picks the closest
 * one as the primary address. Android 13 and later use the listener API. Older versions run the
 * blocking call on the injected dispatcher. Missing geocoder support or a failed lookup yields an
 * empty result.
 */
package com.cytadex.data.geo.remote

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.commons.geo.LatLonE6
import geocoding.AddressMapper
import geocoding.GeocodingResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * A default implementation of metro reverse geocoding.
 */
class DefaultReverseGeocodingRemoteDataSource(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getReverseGeocodingResult(
        latLon: LatLonE6
    ): GeocodingResult {
        if (!Geocoder.isPresent()) {
            return GeocodingResult(null, emptyList())
        }

        val geocoder = Geocoder(context, LocaleUtils.getLocale(context))
        // A thrown failure is caught here and turns into an empty address list, so this method
        // returns a result instead of throwing.
        val result = kotlin.runCatching {
            performReverseGeocoding(geocoder, latLon)
        }

        Logger.d(
            "DefaultReverseGeocodingRemoteDataSource", "result: $result"
        )

        // Addresses the mapper cannot convert are skipped. The remaining addresses are kept in the
        // list even when none of them is close enough to be the primary.
        val addresses = result.getOrNull()
            ?.asSequence()
            ?.map(AddressMapper::toGeocodingAddress)
            ?.filterNotNull()
            ?.toList() ?: emptyList()

        // The nearest address counts only if it lies within 100 meters
        val closestAddress = addresses
            .minWithOrNull(compareBy { it.coordinates.distanceTo(latLon) })
            ?.takeIf { it.coordinates.distanceTo(latLon) <= 100f }

        // For example, if the nearest address is 150 meters away, the primary is null, but all
        // mapped addresses are still returned.
        return GeocodingResult(closestAddress, addresses)
    }

    private suspend fun performReverseGeocoding(
        geocoder: Geocoder,
        latLon: LatLonE6
    ): List<Address> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This call does not block. It suspends until ReverseGeocodeListener resumes the
            // continuation.
            suspendCancellableCoroutine { cancellableContinuation ->
                geocoder.getFromLocation(
                    latLon.latitude,
                    latLon.longitude,
                    MAX_RESULTS,
                    ReverseGeocodeListener(cancellableContinuation)
                )
            }
        } else {
            // The deprecated call blocks, so it runs on the injected dispatcher. A null reply
            // becomes an empty list.
            withContext(dispatcher) {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(
                    latLon.latitude,
                    latLon.longitude,
                    MAX_RESULTS,
                ).orEmpty()
            }
        }
    }


    companion object {
        /**
         * Up to five candidates are requested, and the closest one within 100 meters is chosen
         * from them.
         */
        private const val MAX_RESULTS = 5
    }
}
