/*
 * Describes an agency as a line element with its transit type, name and optional icon for one
 * metro revision and language.
 */
package transit.metro

import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.gtfs.TransitType

data class TransitAgency2(override val metroId: String, override val metroRevision: String, val metroLanguage: String, override val id: String, val transitType: TransitType, val name: String, val icon: PersistentImage?) : TransitLineElement {
    override val language: String
        get() = metroLanguage

    /**
     * Uses the label "TransitAgency" rather than the default class name, and prints all
     * constructor fields, with icon possibly null.
     */
    override fun toString(): String =
        "TransitAgency(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$metroLanguage, id=$id, transitType=$transitType, name=$name, icon=$icon)"
}
