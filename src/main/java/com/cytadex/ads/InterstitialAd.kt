package com.cytadex.ads

import android.os.Parcelable
import com.cytadex.ads.interstitial.html.InterstitialAdCreativeHtml
import kotlinx.parcelize.Parcelize

/** A full-screen ad of a placement; each kind is shown by its own screen. */
sealed class InterstitialAd : Parcelable {
    abstract val placementId: String
}

/** A full-screen ad whose creative is an HTML page. */
@Parcelize
data class HtmlInterstitialAd(
    override val placementId: String,
    val creative: InterstitialAdCreativeHtml,
) : InterstitialAd()
