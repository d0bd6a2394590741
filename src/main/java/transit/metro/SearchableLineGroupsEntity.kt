package transit.metro

/**
 * Entity model for searchable line groups.
 */
public data class SearchableLineGroupsEntity(
    public val info: SearchableLineGroupsInfoEntity,
    public val entities: List<SearchableLineGroupEntity>,
)
