/*
 * Searches all countries lazily for a metro area with the given id, and returns null when none
 * matches.
 */
package com.cytadex.data.gtfs.metroareas

fun MetroAreaCountries.findMetroArea(metroId: String) = countries
    .asSequence()
    .flatMap { it.metroAreas }
    .firstOrNull { it.metroId == metroId }
