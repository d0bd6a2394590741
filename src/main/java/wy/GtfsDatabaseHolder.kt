/*
 * Wraps one GtfsDatabase in a holder whose reference cannot be reassigned.
 */
package wy

import com.cytadex.data.gtfs.database.GtfsDatabase

class GtfsDatabaseHolder(
    val database: GtfsDatabase
)
