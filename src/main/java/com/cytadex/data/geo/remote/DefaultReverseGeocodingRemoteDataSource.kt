package com.cytadex.data.geo.remote

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.cytadex.commons.geo.LatLonE6
import geocoding.GeocodingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultReverseGeocodingRemoteDataSource(private val context: Context)
{

    suspend fun getReverseGeocodingResult(coordinates: LatLonE6): GeocodingResult {
        val addresses = Geocoder(context).performReverseGeocodingCompat(coordinates)
        return GeocodingResult(addresses)
    }

    @Suppress("DEPRECATION")
    private suspend fun Geocoder.performReverseGeocodingCompat(coordinates: LatLonE6): List<Address> =
        withContext(Dispatchers.IO) {
            val latitude = coordinates.latitude
            val longitude = coordinates.longitude
            // Asks for at most 5 addresses and turns a null list into an empty one; kept on IO
            // because this call blocks.
            getFromLocation(latitude, longitude, 5).orEmpty()
        }

}
