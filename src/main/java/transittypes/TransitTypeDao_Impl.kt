package transittypes

import androidx.room.RoomDatabase

class TransitTypeDao_Impl(private val __db: RoomDatabase) : TransitTypeDao
