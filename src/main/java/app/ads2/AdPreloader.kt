/*
 * Defines how a preloader starts buffering ads for an ad unit ID and later hands out one buffered
 * ad wrapped as an AdUnit, or null.
 */
package app.ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.cytadex.app.CytadexAppApplication
import ads.unit.AdUnit

interface AdPreloader<A, R : AdUnit<A>> {
    fun preload(
        application: CytadexAppApplication,
        adUnitId: String,
        bufferSize: Int,
        request: AdManagerAdRequest?
    )

    fun fetchAd(
        application: CytadexAppApplication,
        adUnitIdKey: String,
        adUnitId: String
    ): AdUnit<A>?
}
