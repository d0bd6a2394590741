/*
 * Banner request that passes placement, gmaId and targeting up to AdRequest2 and adds the wanted
 * ad size.
 */
package com.cytadex.ads.banner

import app.resource.AdRequest2
import com.cytadex.ads.AdSize
import com.cytadex.ads.AdTargeting

internal class BannerAdRequest(
    placementId: String,
    gmaId: String,
    targeting: AdTargeting,

    val adSize: AdSize,
) : AdRequest2(placementId, gmaId, targeting)
