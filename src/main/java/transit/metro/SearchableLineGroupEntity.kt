/*
 * Stores a searchable line group in flat form: the transit type and agency become separate id and
 * name strings instead of objects, and indexes for sorting and ordering, a plain-text subtitle,
 * metadata, a line number, short and long names and two city fields sit alongside the styled
 * subtitles. It satisfies Identifiable through id. Unlike SearchableLineGroup, the icon stays
 * typed as PersistentImage. Equality and hashCode span all twenty properties, so any single
 * difference, including in either index, separates two entities.
 */
package transit.metro

import app.styledtext.LineGroup
import com.cytadex.core.model.image.PersistentImage

class SearchableLineGroupEntity (
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    override val id: String,
    val transitTypeId: String,
    val transitTypeName: String,
    val agencyId: String?,
    val agencyName: String?,
    val sortingIndex: Int,
    val orderIndex: Int,
    val icon: PersistentImage?,
    val title: String?,
    val subtitles: List<LineGroup>?,
    val textualSubtitle: String?,
    val metadata: String?,
    val lineNumber: String?,
    val shortName: String?,
    val longName: String?,
    val city1: String?,
    val city2: String?
): Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchableLineGroupEntity) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        if (transitTypeId != other.transitTypeId) return false
        if (transitTypeName != other.transitTypeName) return false
        if (agencyId != other.agencyId) return false
        if (agencyName != other.agencyName) return false
        // Int indexes compare as primitive values, so two entities with identical text but a
        // different sortingIndex or orderIndex are unequal.
        if (sortingIndex != other.sortingIndex) return false
        if (orderIndex != other.orderIndex) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subtitles != other.subtitles) return false
        if (textualSubtitle != other.textualSubtitle) return false
        if (metadata != other.metadata) return false
        if (lineNumber != other.lineNumber) return false
        if (shortName != other.shortName) return false
        if (longName != other.longName) return false
        if (city1 != other.city1) return false
        if (city2 != other.city2) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: with metroId hash h and revision hash r, the first two steps yield 31*h
        // + r; every later field repeats the multiply-by-31-then-add step.
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + transitTypeId.hashCode()
        result = 31 * result + transitTypeName.hashCode()
        // Nullable strings and the icon add 0 when null, so null and an absent agency hash the
        // same way in every slot.
        result = 31 * result + (agencyId?.hashCode() ?: 0)
        result = 31 * result + (agencyName?.hashCode() ?: 0)
        // Int fields are added directly as their own hash: sortingIndex 3 adds 3 after the running
        // result is multiplied by 31.
        result = 31 * result + sortingIndex
        result = 31 * result + orderIndex
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        result = 31 * result + (textualSubtitle?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (lineNumber?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (longName?.hashCode() ?: 0)
        result = 31 * result + (city1?.hashCode() ?: 0)
        result = 31 * result + (city2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every property in declaration order; the styled subtitle list appears under the
        // label subtitle.
        return "SearchableLineGroupEntity(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$metroLanguage, id=$id, transitTypeId=$transitTypeId, transitTypeName=$transitTypeName, agencyId=$agencyId, agencyName=$agencyName, sortingIndex=$sortingIndex, orderIndex=$orderIndex, icon=$icon, title=$title, subtitle=$subtitles, textualSubtitle=$textualSubtitle, metadata=$metadata, lineNumber=$lineNumber, shortName=$shortName, longName=$longName, city1=$city1, city2=$city2)"
    }
}
