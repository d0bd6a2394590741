package transitagencies

import androidx.room.RoomDatabase

class TransitAgencyDao_Impl(private val __db: RoomDatabase) : TransitAgencyDao
