/*
 * Gathers a stop's complete view for one metro revision and language: name and optional code,
 * images, location, the lines serving it and lines nearby, pathways, per-platform lines, main
 * transit type and amenities. Its language comes from metroLanguage.
 */
package transit.metro

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.PersistentImageSet
import com.cytadex.data.gtfs.TransitType

data class FullTransitStop(override val metroId: String, override val metroRevision: String, val metroLanguage: String, override val id: String, val name: String, val code: String?, val image: Image?, val mapImages: PersistentImageSet, val location: LatLonE6, val lines: ArrayList<TransitLineElement>, val nearbyLines: ArrayList<TransitLineElement>, val pathways: List<StopPathway>, val platforms: ArrayList<FullTransitStopPlatform>, val mainTransitType: TransitType, val amenities: TransitStopAmenities) : TransitLineElement {
    override val language: String
        get() = metroLanguage
}
