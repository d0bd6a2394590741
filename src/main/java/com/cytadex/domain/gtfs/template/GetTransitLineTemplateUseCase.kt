package com.cytadex.domain.gtfs.template

import com.cytadex.app.InjectingApplication
import com.cytadex.data.gtfs.templates.TransitLineTemplatesRepository
import com.cytadex.l10n.LinePresentationType
import transit.metro.TransitLine2
import template.separator.ListItemTemplateData

/**
 * Retrieves a template for a transit line.
 *
 * @param context The application context.
 * @param templatesRepository The templates repository.
 */
class GetTransitLineTemplateUseCase(
    private val context: InjectingApplication<*, *, *>,
    private val templatesRepository: TransitLineTemplatesRepository,
) {
    /**
     * The lookup key holds the line group's agency id, not the line id, so one template serves a
     * whole agency per type; createData then fills it from this line.
     */
    suspend operator fun invoke(type: LinePresentationType, transitLine: TransitLine2): ListItemTemplateData {
        val template = templatesRepository.getTransitLineTemplate(
            metroId = transitLine.metroId,
            metroRevision = transitLine.metroRevision,
            metroLanguage = transitLine.language,
            agencyId = transitLine.lineGroup.agency.id,
            type = type,
        )
        return template!!.createData(context, transitLine)
    }
}
