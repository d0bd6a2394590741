/*
 * Holds one country's name, optional flag, keywords and its metro areas.
 */
package com.cytadex.data.gtfs.metroareas

import com.cytadex.core.model.image.Image

data class MetroAreaCountry(
    val countryId: String,
    val name: String,
    @JvmField val flag: Image?,
    val keywords: List<String>,
    @JvmField val metroAreas: List<MetroArea>,
)
