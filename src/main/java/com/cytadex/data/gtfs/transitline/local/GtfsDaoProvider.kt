/*
 * On each call, returns the BinaryCodec type converter registered on a Room database. If none is
 * registered, checkNotNull throws IllegalStateException.
 */
package com.cytadex.data.gtfs.transitline.local

import androidx.room.RoomDatabase
import codec.BinaryCodec

/**
 * Supplies the [BinaryCodec] registered on the [database].
 */
class GtfsDaoProvider(
    private val database: RoomDatabase,
    private val kind: Int,
) : () -> BinaryCodec {

    override fun invoke(): BinaryCodec =
        when (kind) {
            0 -> checkNotNull(database.getTypeConverter(BinaryCodec::class))
            1 -> checkNotNull(database.getTypeConverter(BinaryCodec::class))
            else -> checkNotNull(database.getTypeConverter(BinaryCodec::class))
        }
}
