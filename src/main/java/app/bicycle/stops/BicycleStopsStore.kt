/*
 * Holds a GtfsDatabase as a public property, with no other state or behavior.
 */
package app.bicycle.stops

import com.cytadex.data.gtfs.database.GtfsDatabase

class BicycleStopsStore(val database: GtfsDatabase)
