/*
 * Wraps the full list of countries published by the repository.
 */
package com.cytadex.data.gtfs.metroareas

data class MetroAreaCountries(@JvmField val countries: List<MetroAreaCountry>)
