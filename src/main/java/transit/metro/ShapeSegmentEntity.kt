/*
 * Records the polyline running between two stops, by their ids, for a metro revision and language.
 */
package transit.metro

import com.cytadex.commons.geo.Polyline

data class ShapeSegmentEntity(val metroId: String, val metroRevision: String, val metroLanguage: String, override val id: String, val fromStopId: String, val toStopId: String, val polyline: Polyline) : Identifiable
