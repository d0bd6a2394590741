/*
 * Exposes the country and metro-area listing as a cached flow.
 */
package com.cytadex.data.gtfs.metroareas

import com.cytadex.core.common.flow.CachedUpstreamFlow

interface MetroAreasRepository {

    val metroAreaCountries: CachedUpstreamFlow<MetroAreaCountries>
}
