/*
 * Binds the empty transit-frequency DAO to the Room database.
 */
package transitfrequencies

import androidx.room.RoomDatabase

class TransitFrequencyDao_Impl(private val __db: RoomDatabase) : TransitFrequencyDao
