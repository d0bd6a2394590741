/*
 * Holds one metro area, tagged with the id of the country it belongs to.
 */
package com.cytadex.data.gtfs.metroareas

data class MetroArea(
    val countryId: String,
    val metroId: String,
    val name: String,
    val keywords: List<String>,
)
