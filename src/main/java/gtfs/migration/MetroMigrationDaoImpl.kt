/*
 * Holds the Room database it is given but declares no queries.
 */
package gtfs.migration

import androidx.room.RoomDatabase

class MetroMigrationDaoImpl(private val __db: RoomDatabase) : MetroMigrationDao
