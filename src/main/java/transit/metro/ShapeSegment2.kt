/*
 * Acts as a polyline line element for a metro revision, with its language read from metroLanguage.
 */
package transit.metro

import com.cytadex.commons.geo.Polyline

data class ShapeSegment2(override val metroId: String, override val metroRevision: String, val metroLanguage: String, override val id: String, val polyline: Polyline) : TransitLineElement {
    override val language: String
        get() = metroLanguage

    /**
     * Labels output "ShapeSegment" instead of the default class name, listing every constructor
     * field.
     */
    override fun toString(): String =
        "ShapeSegment(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$metroLanguage, id=$id, polyline=$polyline)"
}
