package transit.metro

import com.cytadex.core.model.image.PersistentImage
import app.styledtext.LineGroup

/**
 * Entity model for a searchable line group item.
 */
public data class SearchableLineGroupItemEntity(
    public val metroId: String,
    public val metroRevision: String,
    public val metroLanguage: String,
    public val id: String,
    public val transitTypeId: String,
    public val agencyId: String?,
    public val icon: PersistentImage?,
    public val title: String?,
    public val subtitle: List<LineGroup>?,
)
