/*
 * Resolves transit line groups for a metro, revision and language, looked up either by group id or
 * by the id of any line inside a group. Two converters come from the same factory and share one
 * transform, one sync mapping, one store and one cache-fill step. They differ only in entity type,
 * cache and local query. A synced protocol summary becomes a stored entity in asLineGroupBundle,
 * and a stored entity becomes a domain group in asTransitLineGroup, which also fetches the agency.
 * Each domain group is cached under its group key and under each line id.
 */
package com.cytadex.data.gtfs.transitline

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.collection.LruCache
import com.cytadex.core.common.util.ColorUtils
import com.cytadex.core.common.util.format2
import com.cytadex.core.model.image.PersistentImageRef
import com.cytadex.core.model.image.PersistentImageRefSet
import com.cytadex.core.model.image.PersistentLocalImage
import com.cytadex.core.model.image.RemoteImage
import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.core.model.image.RemoteLocalImageRef
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.transitagency.TransitAgencyRepository
import com.cytadex.data.gtfs.transitline.local.DefaultFullTransitLineGroupEntityLocalDataSource
import com.cytadex.data.gtfs.utils.GtfsConverterFactory
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntity
import com.cytadex.data.gtfs.utils.putEntityByData
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupSummary
import com.telmezo.cytadex.protocol.gtfs.MVLineGroupSummaryType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import app.convert.parseIntString
import app.convert.withFullAlpha
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import transit.metro.FullTransitLineGroupEntity
import transit.metro.TransitLine2 as TransitLine
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroup2 as TransitLineGroup
import transit.metro.TransitLineGroupEntity
import transit.metro.TransitLineGroupImageRefParams

class DefaultTransitLineGroupRepository(
    private val scope: CoroutineScope,
    private val transitAgencyRepository: TransitAgencyRepository,
    private val localDataSource: DefaultFullTransitLineGroupEntityLocalDataSource,
    factory: GtfsConverterFactory,
) : LineGroupsRepository {

    /**
     * Holds up to 1000 domain groups, keyed by whatever putEntityByData derives from the group
     * itself.
     */
    private val lineGroupCache = LruCache<String, TransitLineGroup>(1000)
    /**
     * Keyed by line id, so a group with four lines fills four of these 3000 slots with the same
     * object.
     */
    private val lineCache = LruCache<String, TransitLineGroup>(3000)

    /**
     * Serves lookups by line-group id, reading stored groups and their lines by group ids.
     */
    private val lineGroupLoader = factory.createConverter<FullTransitLineGroupEntity, TransitLineGroup>(
        type = MetroEntityType.TRANSIT_LINE_GROUP,
        populateFromCache = lineGroupCache::getEntity,
        load = localDataSource::getTransitLineGroupsWithLinesByLineGroupIds,
        transform = ::asTransitLineGroup,
        syncEntity = { metroId: String, metroRevision: String, metroLanguage: String, entity: MVSyncedEntity ->
            asLineGroupBundle(entity.lineGroupSummary, metroId, metroRevision, metroLanguage)
        },
        putEntities = localDataSource::saveTransitLineGroupsWithLines,
        populateToCache = ::cacheTransitLineGroup,
        withMetroId = { metroRevision: String ->
            withMetroRevision(metroRevision)
        },
    )

    /**
     * Serves lookups by line id. Its sync mapping, store and cache-fill step are the same as the
     * group loader's, so a group reached through a line also lands in lineGroupCache.
     */
    private val lineLoader = factory.createConverter<FullTransitLineGroupEntity, TransitLineGroup>(
        type = MetroEntityType.TRANSIT_LINE,
        populateFromCache = lineCache::getEntity,
        load = localDataSource::getTransitLineGroupsWithLinesByLineIds,
        transform = ::asTransitLineGroup,
        syncEntity = { metroId: String, metroRevision: String, metroLanguage: String, entity: MVSyncedEntity ->
            asLineGroupBundle(entity.lineGroupSummary, metroId, metroRevision, metroLanguage)
        },
        putEntities = localDataSource::saveTransitLineGroupsWithLines,
        populateToCache = ::cacheTransitLineGroup,
        withMetroId = { metroRevision: String ->
            withMetroRevision(metroRevision)
        },
    )

    /**
     * Fills both caches from one group, so a later lookup by group id or by any of its line ids
     * finds it without reloading.
     */
    private fun cacheTransitLineGroup(lineGroup: TransitLineGroup) {
        lineGroupCache.putEntityByData(lineGroup)
        // Every line of the group resolves to the whole group
        for (line in lineGroup.lines) {
            lineCache.putEntity(line.id, lineGroup)
        }
    }

    /**
     * Suspends because the agency is fetched from the agency repository, using the group's own
     * metro id, revision, language and agency id.
     */
    private suspend fun asTransitLineGroup(entity: FullTransitLineGroupEntity): TransitLineGroup {
        val lineGroupEntity = entity.lineGroupEntity
        val agency = transitAgencyRepository.getTransitAgency(
            metroId = lineGroupEntity.metroId,
            metroRevision = lineGroupEntity.metroRevision,
            metroLanguage = lineGroupEntity.metroLanguage,
            id = lineGroupEntity.agencyId,
        )
        val lineGroupColorHex = lineGroupEntity.color
        // Copies the index-to-image-id table into strings under the same indices, e.g. index 2
        // holding 517 becomes "517".
        val innerImageIds = lineGroupEntity.innerImageIds.let {
            SparseArray<String>(it.size()).apply {
                for (i in 0 until it.size()) {
                    put(it.keyAt(i), it.valueAt(i).toString())
                }
            }
        }
        // The color is written as eight zero-padded hex digits, and as "00000000" when the group
        // has no color.
        val imageRefParams = TransitLineGroupImageRefParams(
            colorHexArgb = lineGroupColorHex?.let { format2("%08x", it) } ?: format2("%08x", 0),
            innerImageParamByIndex = innerImageIds,
            // Numeric id of the agency icon, "0" when there is none
            agencyImageId = when (val icon = agency.icon) {
                is PersistentLocalImage -> icon.id.toIntOrNull()
                is RemoteImage -> icon.id.parseIntString()
                else -> null
            }?.toString() ?: "0",
        )
        // Lines keep the order of entity.lineEntities. The night color is passed on as stored, not
        // recomputed here.
        return TransitLineGroup(
            metroId = lineGroupEntity.metroId,
            metroRevision = lineGroupEntity.metroRevision,
            language = lineGroupEntity.metroLanguage,
            id = lineGroupEntity.id,
            agency = agency,
            type = lineGroupEntity.type,
            lineNumber = lineGroupEntity.lineNumber,
            primaryCaption = lineGroupEntity.primaryCaption,
            secondaryCaption = lineGroupEntity.secondaryCaption,
            lines = entity.lineEntities.mapTo(ArrayList()) { lineEntity ->
                TransitLine(
                    metroId = lineEntity.metroId,
                    metroRevision = lineEntity.metroRevision,
                    language = lineEntity.metroLanguage,
                    id = lineEntity.id,
                    origin = lineEntity.origin,
                    destination = lineEntity.destination,
                    longName = lineEntity.longName,
                    directionName = lineEntity.directionName
                )
            },
            color = lineGroupEntity.color,
            nightColor = lineGroupEntity.nightColor,
            imageRefSet = lineGroupEntity.imageRefSet,
            imageRefParams = imageRefParams,
        )
    }

    /**
     * Maps one synced summary to a group entity plus its line entities, stamping each with the
     * given metro id, revision and language.
     */
    private fun asLineGroupBundle(
        lineGroupSummary: MVLineGroupSummary,
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
    ): FullTransitLineGroupEntity {
        // Maps sub-group id to name. It stays empty when the summary has no sub-groups, and any
        // line whose sub-group is missing from it gets a null direction name.
        val subGroupsNames = SparseArray<String>().apply {
            if (lineGroupSummary.isSetSubGroups) {
                lineGroupSummary.subGroups?.forEach { subGroupLineGroup ->
                    put(subGroupLineGroup.subGroupId, subGroupLineGroup.name)
                }
            }
        }
        val lineGroupId = lineGroupSummary.groupId.toString()
        // The color is kept only when the summary sets one. The night color is derived from it, so
        // both are null together.
        val color = if (lineGroupSummary.isSetColor()) lineGroupSummary.color.withFullAlpha() else null
        val lineGroup = TransitLineGroupEntity(
            metroId = metroId,
            metroRevision = metroRevision,
            metroLanguage = metroLanguage,
            id = lineGroupId,
            agencyId = lineGroupSummary.agencyId.toString(),
            // 1 = regular, 2 = directional
            type = when (lineGroupSummary.type) {
                MVLineGroupSummaryType.REGULAR -> 1
                MVLineGroupSummaryType.DIRECTIONAL -> 2
            },
            lineNumber = lineGroupSummary.lineNumber,
            primaryCaption = lineGroupSummary.caption1,
            secondaryCaption = lineGroupSummary.caption2,
            color = color,
            nightColor = color?.let { ColorUtils.lighten(it) },
            imageRefSet = lineGroupSummary.imageRefSet.let { refSet ->
                val images = refSet.images ?: emptyList()
                // Keyed by the entry's index, not its position in the list, so indices may be
                // sparse.
                val refs = SparseArray<PersistentImageRef>(images.size)
                for (entry in images) {
                    val imageRef = entry.imageRef
                    // 0 means no image, negative refs are local images
                    val ref: PersistentImageRef? = when {
                        imageRef == 0 -> null
                        // For example, a ref of -7 becomes a local ref holding -7, 42 becomes a
                        // remote ref with id "42", and 0 stores a null entry under its index.
                        imageRef < 0 -> RemoteLocalImageRef(imageRef, null)
                        else -> RemoteImageRef(imageRef.toString(), null)
                    }
                    // append is a fast path for increasing keys; SparseArray falls back to an
                    // ordinary put when an index is not greater than the last one, and a repeated
                    // index keeps only the later ref.
                    refs.append(entry.index, ref)
                }
                PersistentImageRefSet(refs)
            },
            innerImageIds = lineGroupSummary.innerImageIds.images.let { images ->
                SparseIntArray(images.size).apply {
                    // A repeated index keeps only the later image value.
                    for (entry in images) {
                        append(entry.index, entry.image)
                    }
                }
            }
        )
        // The order index is the line's position in the summary list, e.g. the third summary gets
        // 2, which preserves line order within the group.
        val lines = lineGroupSummary.lineSummaries.mapIndexed { lineOrderIndex, lineSummary ->
            TransitLineEntity(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                id = lineSummary.lineId.toString(),
                lineGroupId = lineGroupId,
                lineGroupOrderIndex = lineOrderIndex,
                origin = lineSummary.origin,
                destination = lineSummary.destination,
                longName = lineSummary.routeLongName,
                directionName = subGroupsNames[lineSummary.subGroupId],
            )
        }
        return FullTransitLineGroupEntity(lineGroup, lines)
    }

    /**
     * Rebuilds the group and every one of its lines with the given revision, copying all other
     * fields unchanged. The converters receive it as their withMetroId step.
     */
    private fun FullTransitLineGroupEntity.withMetroRevision(metroRevision: String): FullTransitLineGroupEntity {
        return FullTransitLineGroupEntity(
            lineGroupEntity = TransitLineGroupEntity(
                metroId = lineGroupEntity.metroId,
                metroRevision = metroRevision,
                metroLanguage = lineGroupEntity.metroLanguage,
                id = lineGroupEntity.id,
                agencyId = lineGroupEntity.agencyId,
                type = lineGroupEntity.type,
                lineNumber = lineGroupEntity.lineNumber,
                primaryCaption = lineGroupEntity.primaryCaption,
                secondaryCaption = lineGroupEntity.secondaryCaption,
                color = lineGroupEntity.color,
                nightColor = lineGroupEntity.nightColor,
                imageRefSet = lineGroupEntity.imageRefSet,
                innerImageIds = lineGroupEntity.innerImageIds,
            ),
            lineEntities = lineEntities.map { lineEntity ->
                TransitLineEntity(
                    metroId = lineEntity.metroId,
                    metroRevision = metroRevision,
                    metroLanguage = lineEntity.metroLanguage,
                    id = lineEntity.id,
                    lineGroupId = lineEntity.lineGroupId,
                    lineGroupOrderIndex = lineEntity.lineGroupOrderIndex,
                    origin = lineEntity.origin,
                    destination = lineEntity.destination,
                    longName = lineEntity.longName,
                    directionName = lineEntity.directionName,
                )
            }
        )
    }

    /**
     * Looks up by line ids but returns whole groups, so a result can hold lines that were not
     * asked for. The load runs through the repository's scope via runCoroutine.
     */
    override suspend fun fetchTransitLines(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): Collection<TransitLineGroup> = scope.runCoroutine {
        lineLoader.load(metroId, metroRevision, metroLanguage, lineIds)
    }

    /**
     * Looks up by line-group ids through the group loader, also run through the repository's
     * scope.
     */
    override suspend fun getTransitLineGroups(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineGroupIds: Set<String>,
    ): Collection<TransitLineGroup> = scope.runCoroutine {
        lineGroupLoader.load(metroId, metroRevision, metroLanguage, lineGroupIds)
    }
}
