/*
 * Carries placement, ad unit and targeting for an interstitial load, adding nothing to AdRequest.
 */
package com.cytadex.ads.interstitial

import app.resource.AdRequest
import com.cytadex.ads.AdTargeting

public class InterstitialAdRequest(
    placementId: String,
    adUnit: String,
    targeting: AdTargeting,
) : AdRequest(placementId, adUnit, targeting)
