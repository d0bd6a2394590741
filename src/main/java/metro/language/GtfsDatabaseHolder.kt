/*
 * Holds a single GtfsDatabase, exposed through a read-only property.
 */
package metro.language

import com.cytadex.data.gtfs.database.GtfsDatabase

class GtfsDatabaseHolder(
    val database: GtfsDatabase
)
