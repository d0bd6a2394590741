/*
 * Presents a searchable line group for one metro revision and language as a transit line element,
 * carrying its transit type, optional agency, icon, title and styled subtitle groups. The
 * inherited language property simply returns metroLanguage, so the two can never differ. Equality
 * and hashing cover every constructor value, including the nullable ones.
 */
package transit.metro

import app.styledtext.LineGroup
import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.gtfs.TransitType

class SearchableLineGroup(
    override val metroId: String,
    override val metroRevision: String,
    val metroLanguage: String,
    override val id: String,
    val transitType: TransitType,
    val agency: TransitAgency2?,
    icon: PersistentImage?,
    val title: String?,
    val subtitles: List<LineGroup>?
) : TransitLineElement {

    /**
     * The constructor takes a PersistentImage but exposes it only as the wider Image type; the
     * same reference is stored.
     */
    val icon: Image? = icon

    override val language: String
        get() = metroLanguage

    /**
     * Compares all nine properties in declaration order; agency, icon and subtitles rely on their
     * own equals, and subtitles also depends on list order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchableLineGroup) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        if (transitType != other.transitType) return false
        if (agency != other.agency) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subtitles != other.subtitles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + transitType.hashCode()
        // Each nullable value adds 0 when absent, so a group without agency, icon, title or
        // subtitles still hashes deterministically.
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchableLineGroup(" +
                "metroId=$metroId, " +
                "metroRevision=$metroRevision, " +
                "metroLanguage=$metroLanguage, " +
                "id=$id, " +
                "transitType=$transitType, " +
                "agency=$agency, " +
                "icon=$icon, " +
                "title=$title, " +
                "subtitle=$subtitles" +
            ")"
    }
}
