/*
 * Wraps a GtfsDatabase in a plain holder that exposes it unchanged.
 */
package app.gtfs.shapes

import com.cytadex.data.gtfs.database.GtfsDatabase

class ShapeDatabaseHolder(
    val database: GtfsDatabase
)
