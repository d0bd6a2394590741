/*
 * Builds and caches list-item templates for transit lines in a given metro revision, language,
 * agency and presentation type. getTransitLineTemplate joins its arguments into a cache key and
 * passes fetch, create and store steps to getOrCreate under a shared mutex, inside scope. On a
 * miss, createTransitLineTemplate loads the metro data, picks the frozen template the agency
 * config names, and turns its frozen properties into data properties. The two private extensions
 * do that mapping, and both the icon and the accessibility text depend on them.
 */
package com.cytadex.data.gtfs.templates

import androidx.collection.LruCache

import coroutines.runCoroutine

import com.cytadex.core.common.util.getOrCreate
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import com.cytadex.data.gtfs.templates.model.FrozenConditionalTextProperty
import com.cytadex.data.gtfs.templates.model.FrozenLineTextProperty
import com.cytadex.l10n.LinePresentationType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

import template.separator.ListItemTemplate
import template.separator.ListItemTemplateBase
import template.separator.ListItemTemplateData

import transit.metro.TransitLine2

import ui.properties.AccessibilityLineProperty
import ui.properties.CatProperty
import ui.properties.ConditionalProperty
import ui.properties.LineAgencyNameDataProperty
import ui.properties.LineDestinationDataProperty
import ui.properties.LineDirectionNameDataProperty
import ui.properties.LineImageDataProperty
import ui.properties.LineLongNameDataProperty
import ui.properties.LineNumberDataProperty
import ui.properties.LineOriginDataProperty
import ui.properties.LinePrimaryCaptionDataProperty
import ui.properties.LineSecondaryCaptionDataProperty
import ui.properties.LineTransitTypeDataProperty
import ui.properties.NullDataProperty

internal class DefaultTransitLineTemplatesRepository(
    private val scope: CoroutineScope,
    private val metroDataRepository: MetroDataRepository
) : TransitLineTemplatesRepository {

    /**
     * Passed to every getOrCreate call, so all lookups for this repository share one lock.
     */
    private val mutex = Mutex()
    /**
     * Holds up to 100 templates under androidx LruCache's default size of one per entry, dropping
     * the least recently used entry beyond that.
     */
    private val cache = LruCache<String, ListItemTemplateBase<TransitLine2, ListItemTemplateData>>(100)

    override suspend fun getTransitLineTemplate(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        agencyId: String,
        type: LinePresentationType
    ): ListItemTemplateBase<TransitLine2, ListItemTemplateData>? {
        // Fields are joined with "@", and type contributes its toString, e.g. "m1@r2@en@ag@X" for
        // metroId m1, revision r2, language en, agency ag and type X.
        val cacheKey = buildString {
            append(metroId).append("@").append(metroRevision).append("@").append(metroLanguage)
            append("@").append(agencyId)
            append("@").append(type)
        }
        return scope.runCoroutine {
            // The store step only puts non-null results, so a null from create leaves the key
            // uncached.
            mutex.getOrCreate(
                fetch = { cache.get(cacheKey) },
                create = { createTransitLineTemplate(metroId, metroRevision, metroLanguage, agencyId, type) },
                store = { if (it != null) cache.put(cacheKey, it) }
            )
        }
    }

    // Resolves the agency's presentation config for the given type and builds the template from its frozen template.
    private suspend fun createTransitLineTemplate(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        agencyId: String,
        linePresentationType: LinePresentationType
    ): ListItemTemplate<TransitLine2> {

        // A null result throws at the !! on the next line, and each first call below throws
        // NoSuchElementException when nothing matches, so missing configs surface as exceptions
        // rather than null.
        val metroData = metroDataRepository.getMetroData(metroId, metroRevision, metroLanguage)
        val lanlaVex = metroData!!.templates
        val agencyConfig = lanlaVex.agencyPresentationConfigs.first { it.agencyId == agencyId }
        val linePresentationConfig = agencyConfig.linePresentationConfigs.first { it.type == linePresentationType }
        val frozenLineTemplate = lanlaVex.frozenTemplates.first { it.id == linePresentationConfig.frozenTemplateId }
        val iconTextProperty = frozenLineTemplate.iconTextProperty
        val titleProperty = frozenLineTemplate.titleProperty
        val subtitleProperties = frozenLineTemplate.subtitleProperties
        val iconCondition = frozenLineTemplate.iconCondition
        val delimiter = frozenLineTemplate.delimiter

        val metroTitleProperty = titleProperty.toPropertyGroup()
        // The argument order matches toPropertyGroup, where the third slot takes successProperty
        // and the fourth takes failProperty. So NullDataProperty sits in the success slot and the
        // agency image, built from imageIndex and the icon text, sits in the other.
        val iconDataProperty =
            ConditionalProperty(iconCondition.testProperty.toDataProperty(), iconCondition.length, NullDataProperty,
                LineImageDataProperty(linePresentationConfig.imageIndex, iconTextProperty.toPropertyGroup()))
        // The subtitle parts are joined with the template's delimiter, keeping the order of
        // subtitleProperties.
        val subtitleDataProperty = CatProperty(delimiter, subtitleProperties.mapTo(ArrayList()) { it.toDataProperty() })
        // This repeats the icon condition but with icon text in place of the image, so the spoken
        // text includes the icon text in the same case the image is shown. The same title and
        // subtitle instances are shared with the visible item.
        val contentDescriptionProperty = AccessibilityLineProperty(
            ConditionalProperty(iconCondition.testProperty.toDataProperty(), iconCondition.length, NullDataProperty,
                iconTextProperty.toPropertyGroup()), metroTitleProperty, subtitleDataProperty)
        return ListItemTemplate(iconDataProperty, metroTitleProperty, subtitleDataProperty, contentDescriptionProperty)
    }

    /**
     * The when has no else branch, so it compiles only while every FrozenLineTextProperty case is
     * mapped. LINE_SUBGROUP_NAME maps to LineDirectionNameDataProperty.
     */
    private fun FrozenLineTextProperty.toDataProperty() = when (this) {
        FrozenLineTextProperty.NULL -> NullDataProperty
        FrozenLineTextProperty.TRANSIT_TYPE -> LineTransitTypeDataProperty
        FrozenLineTextProperty.AGENCY_NAME -> LineAgencyNameDataProperty
        FrozenLineTextProperty.LINE_PRIMARY_CAPTION -> LinePrimaryCaptionDataProperty
        FrozenLineTextProperty.LINE_SECONDARY_CAPTION -> LineSecondaryCaptionDataProperty
        FrozenLineTextProperty.LINE_NUMBER -> LineNumberDataProperty
        FrozenLineTextProperty.LINE_ORIGIN -> LineOriginDataProperty
        FrozenLineTextProperty.LINE_DESTINATION -> LineDestinationDataProperty
        FrozenLineTextProperty.LINE_LONG_NAME -> LineLongNameDataProperty
        FrozenLineTextProperty.LINE_SUBGROUP_NAME -> LineDirectionNameDataProperty
    }

    /**
     * The condition's test property and length are converted with toDataProperty, and success and
     * fail each become data properties.
     */
    private fun FrozenConditionalTextProperty.toPropertyGroup() = ConditionalProperty(
        condition.testProperty.toDataProperty(), condition.length, successProperty.toDataProperty(), failProperty.toDataProperty()
    )

}
