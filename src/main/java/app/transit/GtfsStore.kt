package app.transit

import com.cytadex.data.gtfs.database.GtfsDatabase

/**
 * Thin wrapper around the [GtfsDatabase].
 */
class GtfsStore(val database: GtfsDatabase)
