package com.cytadex.data.gtfs.utils

import app.config.BooleanOption
import app.config.IntOption

/**
 * Config options for the GTFS module. Each option is read by its configFileKey string, so renaming
 * a key changes which config entry is used.
 */
object GtfsConfigKeys {
    /**
     * Whether migration of metro revisions is supported
     */
    val isMetroRevisionMigrationSupported = BooleanOption(
        key = "IS_METRO_REVISION_MIGRATION_SUPPORTED_V2",
        defaultValue = false,
    )

    /**
     * The page size of the entities downloaded via CDN
     */
    val gtfsConfigCdnEntitiesPageSize = IntOption(
        key = "GTFS_CONFIG_CDN_ENTITIES_PAGE_SIZE",
        defaultValue = -1,
    )

    /**
     * Whether specific line search data is available
     */
    val hasSpecificLineSearchData = BooleanOption(
        key = "HAS_SPECIFIC_LINE_SEARCH_DATA",
        defaultValue = false,
    )
}
