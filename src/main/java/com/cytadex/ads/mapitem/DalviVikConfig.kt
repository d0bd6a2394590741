package com.cytadex.ads.mapitem

import com.cytadex.ads.AdSize
import com.cytadex.ads.AdTargeting
import app.resource.AdRequest2

/** Represents the configuration data of a map item ad request. */
class DalviVikConfig(
    placementId: String,
    format: String,
    targeting: AdTargeting?,
    /** The slot from which the ad is requested. */
    val slotId: String,
    /** The ad size of the map item ad. */
    val adSize: AdSize
) : AdRequest2(placementId, format, targeting)
