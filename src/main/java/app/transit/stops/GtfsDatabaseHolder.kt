/*
 * Holds one GtfsDatabase instance as a read-only property.
 */
package app.transit.stops

import com.cytadex.data.gtfs.database.GtfsDatabase

class GtfsDatabaseHolder(
    val database: GtfsDatabase,
)
