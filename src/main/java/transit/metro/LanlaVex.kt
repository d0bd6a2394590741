/*
 * Groups agency presentation configs and frozen line templates under one metro id, revision and
 * language. Instances compare by value across all five properties, and hashCode uses the same set
 * so equal instances hash alike.
 */
package transit.metro

import com.cytadex.data.gtfs.templates.model.AgencyPresentationConfig
import com.cytadex.data.gtfs.templates.model.FrozenLineTemplate

class LanlaVex(
    val metroId: String,
    val metroRevision: String,
    val agencyPresentationConfigs: List<AgencyPresentationConfig>,
    val metroLanguage: String,
    val frozenTemplates: List<FrozenLineTemplate>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanlaVex) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        // Lists compare element by element in order, so the same configs in a different order make
        // two instances unequal.
        if (agencyPresentationConfigs != other.agencyPresentationConfigs) return false
        if (frozenTemplates != other.frozenTemplates) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field's hash; Int
        // overflow wraps silently, which is fine for hashing.
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + agencyPresentationConfigs.hashCode()
        result = 31 * result + frozenTemplates.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label reads LanlaVexEntity, not the class name, and the fields appear in
        // equality order.
        return "LanlaVexEntity(" +
                "metroId=$metroId, " +
                "metroRevision=$metroRevision, " +
                "metroLanguage=$metroLanguage, " +
                "agencyPresentationConfigs=$agencyPresentationConfigs, " +
                "frozenTemplates=$frozenTemplates" +
            ")"
    }
}
