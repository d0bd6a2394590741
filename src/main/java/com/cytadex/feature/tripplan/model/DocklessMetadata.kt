/*
 * Tag info carrying one nullable origin string, printed as DocklessMetadata(origin=...).
 */
package com.cytadex.feature.tripplan.model

data class DocklessMetadata(
    val origin: String?) : ItineraryTagInfo {
    override fun toString()  = "DocklessMetadata(origin=" + origin + ")"
}
