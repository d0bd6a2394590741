/*
 * Declares the lookup contract for transit-line list-item templates, keyed by metro identity,
 * language, agency and presentation type.
 */
package com.cytadex.data.gtfs.templates

import com.cytadex.l10n.LinePresentationType

import template.separator.ListItemTemplateBase
import template.separator.ListItemTemplateData

import transit.metro.TransitLine2

interface TransitLineTemplatesRepository {
    /**
     * A null return means no template was produced for the given combination.
     */
    suspend fun getTransitLineTemplate(
        metroId: String, metroRevision: String, metroLanguage: String, agencyId: String, type: LinePresentationType
    ) : ListItemTemplateBase<TransitLine2, ListItemTemplateData>?
}
