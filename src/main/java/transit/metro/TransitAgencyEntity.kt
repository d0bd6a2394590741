/*
 * Holds one agency row of a GTFS metro, tagged with the metro id, revision and language it was
 * read in. Equality and hashing are value-based over all seven constructor fields, so two
 * instances built separately from the same row compare equal and hash the same.
 */
package transit.metro

import com.cytadex.core.model.image.PersistentImage

class TransitAgencyEntity(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    override val id: String,
    val transitTypeId: String,
    val name: String,
    val icon: PersistentImage?
) : Identifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitAgencyEntity) return false
        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        if (transitTypeId != other.transitTypeId) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + transitTypeId.hashCode()
        result = 31 * result + name.hashCode()
        // A null icon contributes 0, which leaves the final hash as 31 times the value built from
        // the other six fields.
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransitAgencyEntity(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$metroLanguage, id=$id, transitTypeId=$transitTypeId, name=$name, icon=$icon)"
    }
}
