package com.cytadex.data.gtfs.transitline.local

import androidx.room.RoomDatabase
import converter.GtfsTypeConverters

/**
 * Supplies the [GtfsTypeConverters] registered on the [database].
 */
class GtfsDaoProvider(
    private val database: RoomDatabase,
    private val kind: Int,
) : () -> GtfsTypeConverters {

    /**
     * Every kind looks up the same converter, so kind never changes the result.
     */
    override fun invoke(): GtfsTypeConverters =
        when (kind) {
            // checkNotNull throws IllegalStateException when the converter is not registered on
            // the database.
            0 -> checkNotNull(database.getTypeConverter(GtfsTypeConverters::class))
            1 -> checkNotNull(database.getTypeConverter(GtfsTypeConverters::class))
            else -> checkNotNull(database.getTypeConverter(GtfsTypeConverters::class))
        }
}
