/*
 * Receives a country and metro area pair and, only when allowSelection is false, reports metroArea
 * and the pair's area to onSelected; the country half of the pair is ignored.
 */
package com.cytadex.feature.settings.metro

import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import kotlin.Pair

 class MetroAreaSelectionHandler(
    private val allowSelection: Boolean,
    private val onSelected: (MetroArea, MetroArea) -> Unit,
    private val metroArea: MetroArea,
) : (Pair<MetroAreaCountry, MetroArea>) -> Unit {
    override fun invoke(pair: Pair<MetroAreaCountry, MetroArea>) {
        val area = pair.second
        if (!allowSelection) {
            onSelected(metroArea, area)
        }
    }
}
