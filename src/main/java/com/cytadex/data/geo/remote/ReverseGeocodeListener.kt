package com.cytadex.data.geo.remote

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the reverse geocoding continuation with the addresses found, or with an IOException
 * carrying the geocoder's error message.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal class ReverseGeocodeListener(
    private val continuation: CancellableContinuation<List<Address>>
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        continuation.resume(addresses)
    }

    override fun onError(errorMessage: String?) {
        continuation.resumeWithException(IOException(errorMessage))
    }
}
