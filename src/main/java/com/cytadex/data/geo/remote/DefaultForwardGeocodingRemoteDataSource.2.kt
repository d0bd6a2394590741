package com.cytadex.data.geo.remote

import android.location.Address
import android.location.Geocoder
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.commons.geo.BoxE6
import com.cytadex.data.gtfs.metroinfo.MetroInfoDataSource
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import geocoding.GeocodingResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * A default implementation of metro forward geocoding
 */
internal class DefaultForwardGeocodingRemoteDataSource(
    private val context: InjectingApplication,
    private val dispatcher: CoroutineDispatcher,
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val metroInfoRepository: MetroInfoDataSource
) {
    suspend fun getForwardGeocodingResult(
        metroId: String,
        query: String
    ): GeocodingResult {
        // Without a geocoder backend on the device, return an empty result rather than calling it.
        if (!Geocoder.isPresent()) {
            return GeocodingResult(null, emptyList())
        }

        // A failing revision flow completes empty, so no revision is found
        val revision =
            metroRevisionInfoRepository.getMetroRevisionInfo(metroId).catch {
                Logger.d("DefaultForwardGeocodingRemoteDataSource", "metroRevision failed for $metroId: $it")
            }.firstOrNull()?.revision ?: return GeocodingResult(
                null,
                emptyList()
            )
        val language = gtfsUserPreferencesRepository.getMetroLanguageKey(metroId)
        val metroInfo = metroInfoRepository.getMetroInfo(metroId, revision, language)
        val geoBounds = metroInfo.bounds
        val geocoder = Geocoder(context, LocaleUtils.getLocale(context))

        // Any geocoding failure is caught here and becomes an empty result instead of propagating.
        val result = kotlin.runCatching {
            val box = geoBounds.bounds
            withContext(dispatcher) {
                performForwardGeocoding(geocoder, box, query)
            }
        }

        Logger.d(
            "DefaultForwardGeocodingRemoteDataSource", "result: $result"
        )

        // Entries that cannot be converted or that fall outside the metro bounds are dropped, even
        // though the same box was passed to the geocoder. A failed lookup gives an empty list.
        val addresses = result.getOrNull()
            ?.asSequence()
            ?.map(Address::toCytadexAddressOrNull)
            ?.filterNotNull()
            ?.filter(geoBounds::containsCoordinates)
            ?.toList() ?: emptyList()

        // The first remaining address is the primary match, and it is null when nothing survives
        // filtering.
        return GeocodingResult(addresses.getOrNull(0), addresses)
    }

    private suspend fun performForwardGeocoding(
        geocoder: Geocoder,
        bounds: BoxE6,
        query: String
    ): List<Address> {
        // Suspends until ForwardGeocodeListener resumes this continuation.
        return suspendCancellableCoroutine { cancellableContinuation ->
            // Bounds are stored as E6 integers and passed to the geocoder in degrees
            geocoder.getFromLocationName(
                query,
                MAX_RESULTS,
                bounds.latLowE6 / 1E6,
                bounds.lonLowE6 / 1E6,
                bounds.latHighE6 / 1E6,
                bounds.lonHighE6 / 1E6,
                ForwardGeocodeListener(cancellableContinuation),
            )
        }
    }

    companion object {
        /**
         * Upper bound on the candidates requested. Bounds filtering can leave fewer.
         */
        private const val MAX_RESULTS = 5
    }
}
