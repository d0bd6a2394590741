package com.cytadex.metroentities

/**
 * Expand each metro entity type into sequence of entity pages.
 *
 * page is a pair:
 *  metro.entity.type -> entityId - entityId % pageSize
 */
class PagedIdsMapper(private val idsCollection: EntityIdsCollection, private val pageSize: Int): (MetroEntityType) -> Sequence<Pair<MetroEntityType, Int>> {
    /**
     * The result is lazy and yields one page per id. Ids sharing a page yield duplicate pairs, so
     * callers must deduplicate.
     */
    override fun invoke(type: MetroEntityType): Sequence<Pair<MetroEntityType, Int>> {
        val entityIds = idsCollection.getIds(type)
        return entityIds.asSequence().map(MetroEntityPageMapper(type, pageSize))
    }
}
