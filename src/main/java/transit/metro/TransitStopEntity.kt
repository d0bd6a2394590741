/*
 * Flat stop record that stores coordinates as two integers and the transit type as a string id,
 * alongside the other stop fields.
 */
package transit.metro

import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.image.PersistentImageSet

data class TransitStopEntity(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,

    override val id: String,
    val name: String,
    val code: String?,
    val image: PersistentImage?,
    val mapImages: PersistentImageSet,
    val latitude: Int,
    val longitude: Int,
    val lineIds: List<String>,
    val nearbyLineIds: List<String>,
    val pathways: List<StopPathway>,
    val platforms: List<TransitStopPlatform2>,
    val mainTransitTypeId: String,
    val amenities: TransitStopAmenities

) : Identifiable
