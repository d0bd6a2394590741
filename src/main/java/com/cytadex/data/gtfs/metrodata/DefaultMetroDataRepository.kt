/*
 * Resolves metro-area data for a metro id, revision and language key by checking an in-memory map
 * first, then the local data source, then the remote data source, and builds the app's MetroData
 * model from the remote protocol object. The in-memory map is shared state guarded by one Mutex
 * that both reads and writes take. A remote result is put into that map only after the local data
 * source reports a successful insert. Conversion maps protocol enums to app enums, checks transit
 * types and agencies, and packs agency presentation configs and frozen line templates into a
 * LanlaVex bundle.
 */
package com.cytadex.data.gtfs.metrodata

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import app.convert.toLatLonE6
import app.convert.withFullAlpha
import coroutines.runCoroutine

import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.image.toPersistentImageById
import com.cytadex.data.gtfs.MetroReportCategory
import com.cytadex.data.gtfs.MetroTransitType
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.metrodata.local.DefaultMetroDataLocalDataSource
import com.cytadex.data.gtfs.metrodata.remote.MetroDataRemoteDataSource
import com.cytadex.data.gtfs.templates.model.AgencyPresentationConfig
import com.cytadex.data.gtfs.templates.model.FrozenLengthCondition
import com.cytadex.data.gtfs.templates.model.FrozenLineTemplate
import com.cytadex.data.gtfs.templates.model.LinePresentationConfig
import com.cytadex.l10n.LinePresentationType
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.common.MVUserReportLineCategoryType
import com.telmezo.cytadex.protocol.common.MVUserReportStopCategoryType
import com.telmezo.cytadex.protocol.common.MVViewType
import com.telmezo.cytadex.protocol.gtfs.MVAgency
import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaData
import com.telmezo.cytadex.protocol.presentation.MVDelimiterToken
import com.telmezo.cytadex.protocol.presentation.MVPresentationType

import template.separator.BidirectionalArrow as BidirectionalArrowSeparator
import template.separator.DirectionalArrow as DirectionalArrowSeparator
import template.separator.Dot as DotSeparator
import template.separator.LineTemplateConverter
import template.separator.Space as SpaceSeparator

import transit.metro.BicycleProviderEntity
import transit.metro.MetroInfoEntity
import transit.metro.LanlaVex
import transit.metro.TransitAgencyEntity
import metro.getMetroLanguageKey

import java.util.Locale

/**
 * Repository over a local and a remote data source; each lookup runs through runCoroutine with the
 * injected scope.
 */
class DefaultMetroDataRepository(
    private val scope: CoroutineScope,
    private val localDataSource: DefaultMetroDataLocalDataSource,
    private val remoteDataSource: MetroDataRemoteDataSource,
) : MetroDataRepository {

    /**
     * Guards every access to cache, since concurrent lookups can read and write it at the same
     * time and MutableScatterMap does no locking of its own.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Keyed by metroId, revision and language key joined with colons; entries are added only on
     * the remote path, and nothing in this class removes them.
     */
    private val cache: MutableScatterMap<String, MetroData> = mutableScatterMapOf()

    /**
     * Returns the first non-null result from memory, local, then remote, or null when the remote
     * response carries no data. For example, metroId "5", revision "12" and language "en" give the
     * key "5:12:en".
     */
    override suspend fun getMetroData(
        metroId: String,
        metroRevision: String,
        metroLanguageKey: String
    ): MetroData? = runCoroutine(scope) {
        // The three values are joined with a separator; the same key is used for both the cache
        // read and the cache write below.
        val key = "$metroId:$metroRevision:$metroLanguageKey"

        //pull from memory
        val cachedMetroData = mutex.withLock {
            // The read takes the same lock as the write below, so it never sees the map halfway
            // through an insert.
            cache[key]
        }
        if (cachedMetroData != null) return@runCoroutine cachedMetroData

        //pull from local
        val localMetroData = localDataSource.getMetroData(metroId, metroRevision, metroLanguageKey)
        // A local hit is returned as is and is not copied into the in-memory map, so repeated
        // calls for this key keep going to the local data source.
        if (localMetroData != null) return@runCoroutine localMetroData

        //pull from remote
        val remoteMetroData = remoteDataSource.getMetroData(metroId, metroRevision, metroLanguageKey).data
            ?.asMetroData() ?: return@runCoroutine null

        // When the insert returns false, the remote result is still returned but not cached, so
        // the next call for the same key reaches the local and remote sources again.
        if (localDataSource.insertMetroData(remoteMetroData)) {
            mutex.withLock { cache[key] = remoteMetroData }
        }

        remoteMetroData
    }

    /**
     * Throws IllegalArgumentException when a transit type has no icon, when there are no transit
     * types or no agencies, or when an agency's route type matches no transit type. Ids are the
     * toString of the protocol's numeric fields.
     */
    private fun MVMetroAreaData.asMetroData(): MetroData {
        val metroId: String = metroAreaId.toString()
        val metroRevision: String = revisionNumber.toString()
        val metroLanguage: String = getMetroLanguageKey()
        // A null or empty class falls back to METRO_CLASS_NA.
        val metroAreaClassKey: String = metroClass?.takeIf { it.isNotEmpty() } ?: METRO_CLASS_NA

        val metroAreaInfo = MetroInfoEntity(
            metroId = metroId,
            metroRevision = metroRevision,
            metroLanguage = metroLanguage,
            metroName = metroAreaName,
            metroClassKey = metroAreaClassKey,
            timeZoneName = timeZone,
            bounds = Polylon.decode(-1f, polygon),
            defaultLocation = defaultLocation.toLatLonE6(),
            countryId = countryId.toString(),
            countryName = countryName,
            countryCode = countryCode.uppercase(Locale.US),
            localDayChangeTime = localDayChangeTime,
            lineReportCategories = linesUserReportCategoryIds.map {
                // This when has no else branch, so every protocol line category must be listed
                // here; the same holds for the stop categories below.
                when (it) {
                    MVUserReportLineCategoryType.LateDelay -> MetroReportCategory.LINE_LATE_DELAY
                    MVUserReportLineCategoryType.LineDidntStop -> MetroReportCategory.LINE_DID_NOT_STOP
                    MVUserReportLineCategoryType.LineUutOfService -> MetroReportCategory.LINE_OUT_OF_SERVICE
                    MVUserReportLineCategoryType.Crowdedness -> MetroReportCategory.LINE_CROWDEDNESS
                    MVUserReportLineCategoryType.Incident -> MetroReportCategory.LINE_INCIDENT
                    MVUserReportLineCategoryType.PlatformChange -> MetroReportCategory.LINE_PLATFORM_CHANGE
                    MVUserReportLineCategoryType.DriversRank -> MetroReportCategory.LINE_DRIVERS_RANK
                    MVUserReportLineCategoryType.RouteChange -> MetroReportCategory.LINE_ROUTE_CHANGE
                    MVUserReportLineCategoryType.Cleanliness -> MetroReportCategory.LINE_CLEANLINESS
                    MVUserReportLineCategoryType.Tempreture -> MetroReportCategory.LINE_TEMPERATURE
                    MVUserReportLineCategoryType.LineShapeIsBad -> MetroReportCategory.LINE_SHAPE_IS_BAD
                    MVUserReportLineCategoryType.MissingLine -> MetroReportCategory.LINE_MISSING
                }
            },
            stopReportCategories = stopsUserReportCategoryIds.map {
                when (it) {
                    MVUserReportStopCategoryType.Crowdedness -> MetroReportCategory.STOP_CROWDEDNESS
                    MVUserReportStopCategoryType.FacilityCondition -> MetroReportCategory.STOP_FACILITY_CONDITION
                    MVUserReportStopCategoryType.Incident -> MetroReportCategory.STOP_INCIDENT
                    MVUserReportStopCategoryType.Cleanliness -> MetroReportCategory.STOP_CLEANLINESS
                    MVUserReportStopCategoryType.Happening -> MetroReportCategory.STOP_HAPPENING
                    MVUserReportStopCategoryType.Other -> MetroReportCategory.STOP_OTHER
                    MVUserReportStopCategoryType.StationMoved -> MetroReportCategory.STOP_STATION_MOVED
                    MVUserReportStopCategoryType.StationClosed -> MetroReportCategory.STOP_STATION_CLOSED
                    MVUserReportStopCategoryType.IncorrectLocation -> MetroReportCategory.STOP_INCORRECT_LOCATION
                    MVUserReportStopCategoryType.MissingLine -> MetroReportCategory.STOP_MISSING_LINE
                    MVUserReportStopCategoryType.DuplicateLine -> MetroReportCategory.STOP_DUPLICATE_LINE
                }
            },
        )

        // sortOrder is the entry's position in the protocol list, so the third route type gets
        // sortOrder 2. The id is the route type's numeric value as a string.
        val transitTypes = routeTypes.mapIndexed { index, type ->
            val transitTypeId = type.routeType.value.toString()

            // The override text id is read only when the protocol marks it as set; otherwise the
            // type has no string resource.
            val stringResource = if (type.isSetClientOverrideTextResourceId()) {
                type.clientOverrideTextResourceId?.value
            } else {
                null
            }

            // A transit type without an icon fails the whole conversion instead of being skipped.
            val icon = type.image.toPersistentImageById()
                ?: throw IllegalArgumentException("Transit type ${type.routeType} icon must not be null")

            val vehicleType = when (type.routeType) {
                MVRouteType.Tram -> TransitType.VehicleType.TRAM
                MVRouteType.Subway -> TransitType.VehicleType.SUBWAY
                MVRouteType.Rail -> TransitType.VehicleType.TRAIN
                MVRouteType.Bus -> TransitType.VehicleType.BUS
                MVRouteType.Ferry -> TransitType.VehicleType.FERRY
                MVRouteType.Cable -> TransitType.VehicleType.CABLE
                MVRouteType.Gondola -> TransitType.VehicleType.GONDOLA
                MVRouteType.Funicular -> TransitType.VehicleType.FUNICULAR
            }

            val viewType = when (type.viewType) {
                MVViewType.DEFAULT -> TransitType.ViewType.DEFAULT
                MVViewType.TRIPS -> TransitType.ViewType.TRIPS
                MVViewType.PLATFORMS -> TransitType.ViewType.PLATFORMS
            }

            MetroTransitType(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                id = transitTypeId,
                sortOrder = index,
                stringResourceId = stringResource,
                transitTypeIcon = icon,
                vehicleType = vehicleType,
                viewType = viewType,
            )
        }
        // The conversion needs at least one transit type; an empty protocol list throws here.
        require(transitTypes.isNotEmpty()) { "Transit types may not be null or empty!" }

        val agencies = agencies.map {
            // transitTypeId uses the same routeType-value string as the transit type ids, so the
            // reference check below compares like with like. Unlike transit types, an agency may
            // have a null icon.
            TransitAgencyEntity(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                id = it.agencyId.toString(),
                transitTypeId = it.routeType.value.toString(),
                name = it.agencyName,
                icon = it.image.toPersistentImageById(),
            )
        }

        // Same list as agencies; the name records that the next check has passed.
        val nonEmptyAgencies = agencies
        require(nonEmptyAgencies.isNotEmpty()) { "Agencies may not be null or empty!" }

        // Every agency must point at an existing transit type. With transit type ids "0" and "3",
        // an agency whose route type value is 1 makes this throw. The id list is rebuilt for each
        // agency.
        require(!nonEmptyAgencies.any {
            val transitTypeIds = transitTypes.map { it.id }
            it.transitTypeId !in transitTypeIds
        }) { "Missing agency transit type reference!!" }

        // Bicycle providers are not checked, so an empty protocol list gives an empty result.
        val bicycleProviders: List<BicycleProviderEntity> = bicycleProviders.map {
            BicycleProviderEntity(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                id = it.providerId.toString(),
                name = it.name,
                icon = it.isSetProviderImage()
                    .takeIf { it }
                    ?.let { _ -> it.providerImage.toPersistentImageById() },
                primaryColor = it.primaryColor.withFullAlpha(),
                secondaryColor = it.secondaryColor.withFullAlpha(),
                isRealTimeSupported = it.isRealTimeDataSupported,
            )
        }

        // the local "agencies" shadows the protocol list, which still carries the presentation templates
        val presentationConfig = this@asMetroData.agencies.map { agency: MVAgency ->

            val linePresentationConfigs = agency.presentationLineTemplates.mapNotNull { presentationLineTemplate ->
                val type = when (presentationLineTemplate.presentationType) {
                    // The listed presentation types map one to one. Any other type takes the else
                    // branch, which returns null from the mapNotNull lambda and drops that
                    // template from the agency's configs.
                    MVPresentationType.LineDetail -> LinePresentationType.LINE_DETAIL
                    MVPresentationType.StopDetail -> LinePresentationType.STOP_DETAIL
                    MVPresentationType.RideMode -> LinePresentationType.RIDE_MODE
                    MVPresentationType.LineNews -> LinePresentationType.LINE_NEWS
                    MVPresentationType.NearMe -> LinePresentationType.NEAR_ME
                    MVPresentationType.Itinerary -> LinePresentationType.ITINERARY
                    MVPresentationType.LineSchedule -> LinePresentationType.LINE_SCHEDULE
                    else -> return@mapNotNull null
                }

                // frozenTemplateId uses the same toString of lineTemplateId as
                // FrozenLineTemplate.id below, so a config matches a frozen template by string
                // equality within the same LanlaVex.
                LinePresentationConfig(
                    type = type,
                    imageIndex = presentationLineTemplate.imageIndex,
                    frozenTemplateId = presentationLineTemplate.lineTemplateId.toString()
                )
            }

            // One config is made for each protocol agency, including agencies whose templates were
            // all dropped; these get an empty list.
            AgencyPresentationConfig(
                agencyId = agency.agencyId.toString(),
                linePresentationConfigs = linePresentationConfigs,
            )
        }

        // Each protocol template becomes a FrozenLineTemplate. Title, icon text and subtitle
        // tokens go through LineTemplateConverter, and the icon condition keeps the protocol's
        // condition length.
        val localTemplates = templates.map { template ->
            FrozenLineTemplate(
                id = template.lineTemplateId.toString(),
                titleProperty = LineTemplateConverter.convertConditional(conditional = template.titleConditional),
                iconCondition = FrozenLengthCondition(
                    testProperty = with(LineTemplateConverter) { template.imageConditional.condition.toFrozenProperty() },
                    length = template.imageConditional.conditionLength
                ),
                iconTextProperty = LineTemplateConverter.convertConditional(conditional = template.imageTextConditional),
                subtitleProperties = template.detailsList.map { token ->
                    with(LineTemplateConverter) { token.toFrozenProperty() }
                },
                delimiter = when (template.delimiterToken) {
                    // An empty delimiter token is rendered as a space separator, not as no
                    // separator. The when lists all four tokens and has no else branch.
                    MVDelimiterToken.Empty -> SpaceSeparator
                    MVDelimiterToken.Dot -> DotSeparator
                    MVDelimiterToken.Arrow -> DirectionalArrowSeparator
                    MVDelimiterToken.BiDirectionalArrow -> BidirectionalArrowSeparator
                }
            )
        }

        // Bundles presentation configs and frozen templates under the same metro id, revision and
        // language as the other entities.
        val lanlaVex = LanlaVex(
            metroId = metroId,
            metroRevision = metroRevision,
            agencyPresentationConfigs = presentationConfig,
            frozenTemplates = localTemplates,
            metroLanguage = metroLanguage
        )

        // The metro id, revision and language are repeated in the info, transit type, agency and
        // bicycle provider entities, alongside this bundle.
        return MetroData(
            info = metroAreaInfo,
            templates = lanlaVex,
            transitTypes = transitTypes,
            agencies = nonEmptyAgencies,
            bicycleProviders = bicycleProviders,
        )
    }

    companion object {
        /**
         * Stored as the metro class key when the protocol gives no class or an empty one.
         */
        private const val METRO_CLASS_NA = "NA"
    }
}
