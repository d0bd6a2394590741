package com.cytadex.data.geo.remote

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import com.cytadex.commons.geo.BoxE6
import geocoding.GeocodingResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

class DefaultForwardGeocodingRemoteDataSource(
    private val context: Context,
    private val metroRevisionBounds: (metroId: String) -> Flow<BoxE6>
) {

    suspend fun getForwardGeocodingResult(metroId: String, addressName: String): GeocodingResult {
        // A failing bounds flow is logged and then completes empty, so it returns an empty result
        // without geocoding, as an empty flow does.
        val metroRevision = metroRevisionBounds(metroId)
            .catch { logMetroRevisionFailure(metroId) }
            .firstOrNull()
            ?: return GeocodingResult(emptyList())
        val addresses = Geocoder(context).performForwardGeocoding(metroRevision, addressName)
        return GeocodingResult(addresses)
    }

    private fun logMetroRevisionFailure(metroId: String) {
        Logger.log(
            TAG,
            "Failed to retrieve metro revision info for metroId:" + metroId
        )
    }

    /**
     * Runs on Dispatchers.IO because the call used below Android 13 blocks the thread.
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
     * Bounds are kept in millionths of a degree and divided by 1e6, e.g. 32085300 becomes 32.0853.
     */
    private fun performForwardGeocodingCompat(
        geocoder: Geocoder,
        metroBounds: BoxE6,
        addressName: String
    ): List<Address> {
        // Asks for at most 5 matches inside the bounds; a null list becomes empty.
        @Suppress("DEPRECATION")
        return geocoder.getFromLocationName(
            addressName,
            5,
            metroBounds.minLatE6 / 1e6,
            metroBounds.minLonE6 / 1e6,
            metroBounds.maxLatE6 / 1e6,
            metroBounds.maxLonE6 / 1e6
        ).orEmpty()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun performForwardGeocodingTiramisu(
        geocoder: Geocoder,
        metroBounds: BoxE6,
        addressName: String
    ): List<Address> = suspendCancellableCoroutine { continuation ->
        geocoder.getFromLocationName(
            addressName,
            5,
            metroBounds.minLatE6 / 1e6,
            metroBounds.minLonE6 / 1e6,
            metroBounds.maxLatE6 / 1e6,
            metroBounds.maxLonE6 / 1e6,
            object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    continuation.resume(addresses)
                }

                override fun onError(errorMessage: String?) {
                    // The error reaches whoever awaits the result as an IOException; a null
                    // message gives an exception without a message.
                    continuation.resumeWithException(IOException(errorMessage))
                }
            }
        )
    }

    private companion object {
        private const val TAG = "DefaultForwardGeocodingRemoteDataSource"
    }
}
