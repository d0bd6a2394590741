/*
 * Ties a polyline to an id and its metro, revision and language.
 */
package transit.metro

import com.cytadex.commons.geo.Polyline

data class ShapeEntity(val metroId: String, val metroRevision: String, val metroLanguage: String, override val id: String, val polyline: Polyline) : Identifiable
