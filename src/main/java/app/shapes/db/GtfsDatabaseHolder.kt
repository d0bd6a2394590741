/*
 * Wraps one GtfsDatabase instance and exposes it unchanged through a read-only property.
 */
package app.shapes.db

import com.cytadex.data.gtfs.database.GtfsDatabase

public class GtfsDatabaseHolder(public val gtfsDatabase: GtfsDatabase)
