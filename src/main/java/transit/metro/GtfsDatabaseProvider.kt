package transit.metro

import com.cytadex.data.gtfs.database.GtfsDatabase

/**
 *  Provides access to the GTFS database.
 */
interface GtfsDatabaseProvider {
    /**
     * A read-only property; nothing here fixes whether each read returns the same instance.
     */
    val database: GtfsDatabase
}
