/*
 * Turns line ids into transit lines. It fetches the line groups that hold those ids, flattens each
 * group's lines, and keeps only the lines whose id is in lineIds, in group order and then line
 * order.
 */
package com.cytadex.data.gtfs.transitline

import transit.metro.TransitLine2 as TransitLine
import transit.metro.TransitLineGroup2 as TransitLineGroup

internal class DefaultTransitLineRepository constructor(
    private val lineGroupsRepository: LineGroupsRepository,
) : TransitLineRepository {
    override suspend fun getTransitLines(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): List<TransitLine> {
        val lineGroups =
            lineGroupsRepository.fetchTransitLines(metroId, metroRevision, metroLanguage, lineIds)
        return lineGroups
            .asSequence()
            .flatMap(TransitLineGroup::lines)
            .filter { line -> line.id in lineIds }
            .toList()
    }
}
