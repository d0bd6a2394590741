package com.cytadex.ads.interstitial.html

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be carried inside the HtmlInterstitialAd intent extra.
 */
@Parcelize
public data class InterstitialAdCreativeHtml(
    /** HTML to display full-screen. */
    val html: String,
    /** A specific magic-link to watch for the action of closing the ad (returning to the app). */
    val redirectUrl: String,
) : Parcelable
