/*
 * Pairs a line group with its lines; its id is the group's id.
 */
package transit.metro

data class FullTransitLineGroupEntity(val lineGroupEntity: TransitLineGroupEntity, val lineEntities: List<TransitLineEntity>) : Identifiable {
    override val id: String
        get() = lineGroupEntity.id
}
