package transit.metro

/**
 * Info entity model for searchable line groups.
 */
public data class SearchableLineGroupsInfoEntity(
    public val metroId: String,
    public val metroRevision: String,
    public val metroLanguage: String,
)
