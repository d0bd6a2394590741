/*
 * Lists the line fields whose text a template can draw from, together with the coder used to store
 * them.
 */
package com.cytadex.data.gtfs.templates.model

import serialization.EnumCoder

enum class FrozenLineTextProperty {
    NULL,
    TRANSIT_TYPE,
    AGENCY_NAME,
    LINE_PRIMARY_CAPTION,
    LINE_SECONDARY_CAPTION,
    LINE_NUMBER,
    LINE_ORIGIN,
    LINE_DESTINATION,
    LINE_LONG_NAME,
    LINE_SUBGROUP_NAME,
    ;

    companion object {
        /**
         * The coder is built from this explicit array, so a constant added to the enum is known to
         * it only if it is also listed here.
         */
        val CODER = EnumCoder(
            FrozenLineTextProperty::class.java, arrayOf(
            NULL,
            TRANSIT_TYPE,
            AGENCY_NAME,
            LINE_PRIMARY_CAPTION,
            LINE_SECONDARY_CAPTION,
            LINE_NUMBER,
            LINE_ORIGIN,
            LINE_DESTINATION,
            LINE_LONG_NAME,
            LINE_SUBGROUP_NAME,
        ))
    }
}
