/*
 * Downloads the searchable line groups of a metro, turns them into database entities and stores
 * them, then reads requested groups back from the database as SearchableLineGroup objects with
 * their transit type and agency filled in. getByIds drives the flow: it first runs a load under a
 * mutex, then queries the DAO by metro id, revision, language and group ids. A load fetches
 * sections from the remote source, decodes them and upserts them together with an info row for the
 * same metro id, revision and language. Both decoding and reading look up transit types and
 * agencies through their repositories, and an unknown transit type throws.
 */
package com.cytadex.data.gtfs.searchablelinegroup

import com.cytadex.core.model.image.toPersistentImage
import com.cytadex.data.gtfs.searchablelinegroup.remote.DefaultSearchableLineGroupRemoteDataSource
import com.cytadex.data.gtfs.transitagency.TransitAgencyRepository
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.telmezo.cytadex.protocol.common.MVSearchLineGroupItem
import com.telmezo.cytadex.protocol.search.MVSearchLineGroupSection
import coroutines.runCoroutine
import wy.GtfsDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.styledtext.IconStyledText
import app.styledtext.PlainStyledText
import transit.metro.SearchableLineGroup
import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupItemEntity
import transit.metro.SearchableLineGroupsInfoEntity
import transit.metro.TransitAgency2 as TransitAgency
import app.lines.alerts.NaturalOrderComparator as LineNumberComparator

class DefaultSearchableLineGroupRepository(
    private val scope: CoroutineScope,
    private val transitTypeRepository: TransitTypeRepository,
    private val transitAgencyRepository: TransitAgencyRepository,
    private val localDataSource: GtfsDatabaseHolder,
    private val remoteDataSource: DefaultSearchableLineGroupRemoteDataSource,
) : SearchableLineGroupRepository {
    private val cache = androidx.collection.LruCache<Any, Any>(10)
    /**
     * Serializes loads so that concurrent getByIds calls never run overlapping downloads and
     * upserts.
     */
    private val mutex = Mutex()

    private suspend fun loadSearchableLineGroups(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
    ) {
        val searchLineGroupSections = remoteDataSource.getSearchableLineGroups(
            siteName = metroId,
            agenciesRevision = metroRevision,
            modesRevision = metroLanguage,
        )
        val infoEntity = SearchableLineGroupsInfoEntity(metroId, metroRevision, metroLanguage)
        val entities = decodeSearchableLineGroupEntities(
            list = searchLineGroupSections,
            metroId = metroId,
            metroRevision = metroRevision,
            metroLanguage = metroLanguage,
        )
        // Runs only after every section has been decoded, so a decoding error leaves the database
        // untouched for this load.
        localDataSource.database.searchableLineGroupDao().upsert(infoEntity, entities)
    }

    override suspend fun getByIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): List<SearchableLineGroup> {
        // Every call runs a full load before querying; if the load throws, no rows are read.
        ensureSearchableDataReadiness(metroId, metroRevision, metroLanguage)
        return localDataSource.database.searchableLineGroupDao().getLineGroupSummaries(
            metroId = metroId,
            metroRevision = metroRevision,
            language = metroLanguage,
            lineGroupIds = ids
        ).map {
            // Each row is converted in turn, and each conversion awaits the repository lookups for
            // that row.
            asSearchableLineGroup(it)
        }
    }

    // Loads the line groups of the metro within the repository scope before they are read
    private suspend fun ensureSearchableDataReadiness(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
    ) {
        runCoroutine(scope) {
            mutex.withLock {
                loadSearchableLineGroups(metroId, metroRevision, metroLanguage)
            }
        }
    }

    /**
     * Throws if the transit type repository returns null for the stored type id; the agency stays
     * null when the row has no agency id.
     */
    private suspend fun asSearchableLineGroup(entity: SearchableLineGroupItemEntity): SearchableLineGroup {
        return SearchableLineGroup(
            metroId = entity.metroId,
            metroRevision = entity.metroRevision,
            metroLanguage = entity.metroLanguage,
            id = entity.id,
            transitType = transitTypeRepository.getTransitType(
                metroId = entity.metroId,
                metroRevision = entity.metroRevision,
                metroLanguage = entity.metroLanguage,
                transitTypeId = entity.transitTypeId,
            )!!,
            agency = entity.agencyId?.let {
                transitAgencyRepository.getTransitAgency(
                    metroId = entity.metroId,
                    metroRevision = entity.metroRevision,
                    metroLanguage = entity.metroLanguage,
                    id = it
                )
            },
            icon = entity.icon,
            title = entity.title,
            subtitles = entity.subtitle,
        )
    }

    /**
     * Flattens all sections into one list of entities in section order; each entity carries its
     * section's transit type and agency. An unknown transit type or a subtitle piece that is
     * neither a decodable image nor text aborts the whole list.
     */
    private suspend fun decodeSearchableLineGroupEntities(
        list: List<MVSearchLineGroupSection>,
        metroId: String,
        metroRevision: String,
        metroLanguage: String
    ): List<SearchableLineGroupEntity> {
        // Position of every line number among all sections once sorted, empty if sorting fails
        val lineNumberRanks = runCatching {
            // Duplicates are dropped before sorting, so items sharing a line number share a rank:
            // with three distinct numbers sorted as [a, b, c], every item numbered b gets 1.
            list.flatMap { it.items.map { item -> item.lineNumber } }.let(::HashSet).let(::ArrayList).apply {
                sortWith(LineNumberComparator(size))
            }.withIndex().associateBy({ it.value }, { it.index })
        }.getOrElse { emptyMap() }
        // Running index of the items over all sections
        var rank = 0
        // rank is never reset between sections: with two items in the first section, the first
        // item of the second section gets orderIndex 2.
        return list.flatMap { section ->
            val transitType = transitTypeRepository.getTransitType(
                metroId = metroId, metroRevision = metroRevision, metroLanguage = metroLanguage, transitTypeId = section.routeTypeId.value.toString()
            )!!
            // The agency is looked up only when the section has an agency id set; otherwise, or
            // when the lookup finds nothing, agency fields stay null.
            val agency: TransitAgency? = section.takeIf {
                it.isSetAgencyId()
            }?.let {
                transitAgencyRepository.getTransitAgency(
                    metroId = metroId, metroRevision = metroRevision, metroLanguage = metroLanguage, id = it.agencyId.toString()
                )
            }

            section.items.map { item ->
                val itemRank = rank++
                val subtitle = item.subtitle?.map {
                    when {
                        // A piece with both image and text set is treated as an image.
                        it.isSetImage() -> IconStyledText(icon = it.image.toPersistentImage() ?: error("Unable to decode image!"))
                        it.isSetText() -> PlainStyledText(text = it.text ?: error("Unable to decode text!"))
                        else -> error("Unable to decode text or image!")
                    }
                }.orEmpty()
                // Fields that are not set become null instead of taking their default values.
                val lineNumber = item.takeIf(MVSearchLineGroupItem::isSetLineNumber)?.lineNumber
                val shortName = item.takeIf(MVSearchLineGroupItem::isSetShortName)?.shortName
                val longName = item.takeIf(MVSearchLineGroupItem::isSetLongName)?.longName
                val city1 = item.takeIf(MVSearchLineGroupItem::isSetCity1)?.city1
                val city2 = item.takeIf(MVSearchLineGroupItem::isSetCity2)?.city2
                // sortingIndex falls back to 0 when the line number has no rank, which happens for
                // every item when sorting failed; orderIndex keeps the order of the response.
                SearchableLineGroupEntity(
                    metroId = metroId,
                    metroRevision = metroRevision,
                    metroLanguage = metroLanguage,
                    id = item.lineGroupId.toString(),
                    transitTypeId = transitType.id,
                    transitTypeName = transitType.name,
                    agencyId = agency?.id,
                    agencyName = agency?.name,
                    sortingIndex = lineNumberRanks.getOrDefault(item.lineNumber, 0),
                    orderIndex = itemRank,
                    icon = item.image.toPersistentImage(),
                    title = item.takeIf(MVSearchLineGroupItem::isSetTitle)?.title,
                    subtitles = subtitle,
                    textualSubtitle = subtitle.asSequence().filterIsInstance<PlainStyledText>().map {
                        // Only plain text pieces are kept, so a subtitle of an icon, "Central" and
                        // "Station" gives "Central Station".
                        it.text
                    }.joinToString(" "),
                    metadata = item.metadata?.let {
                        // Changes the item's own metadata collection in place: with metadata
                        // ["12", "Downtown", "Express"], line number "12" and long name
                        // "Downtown", the stored text is "Express".
                        it.apply {
                            this.remove(lineNumber)
                            this.remove(shortName)
                            this.remove(longName)
                            this.remove(city1)
                            this.remove(city2)
                        }.joinToString(" ")
                    },
                    lineNumber = lineNumber,
                    shortName = shortName,
                    longName = longName,
                    city1 = city1,
                    city2 = city2,
                )
            }
        }
    }
}
