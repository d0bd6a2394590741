/*
 * Transit stop within one metro revision and language, holding its location, images, connected
 * lines, pathways, platforms and amenities, and offering a map for looking up platforms by name.
 */
package transit.metro

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.image.PersistentImageSet
import com.cytadex.data.gtfs.TransitType

data class TransitStop(
    override val metroId: String,
    override val metroRevision: String,
    val metroLanguage: String,
    override val id: String,
    val name: String,
    val code: String?,
    val image: PersistentImage?,
    val mapImages: PersistentImageSet,
    val location: LatLonE6,
    val lineIds: List<String>,
    val nearbyLineIds: List<String>,
    val pathways: List<StopPathway>,
    val platforms: List<TransitStopPlatform2>,
    val mainTransitType: TransitType,
    val amenities: TransitStopAmenities

) : TransitLineElement {
    init {
        // Evaluated eagerly; the result is not kept.
        platforms.associateBy { it.name }
    }

    /**
     * Keyed by platform name, so if two platforms share a name, the later one in the list wins.
     */
    val platformsById: Map<String, TransitStopPlatform2> =
        platforms.asSequence().map { it.name to it }.toMap()

    /**
     * Exposes metroLanguage to TransitLineElement callers.
     */
    override val language: String
        get() = metroLanguage
}
