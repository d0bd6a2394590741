/*
 * Stores a favorite-route location given as coordinates plus address lines, along with the
 * version-0 codec that writes it to a stream and reads it back. The companion exposes one shared
 * coder, which the location serializer registers under tag 0, so this entity can serve as a
 * route's origin, its destination or an intermediate location. Reading and writing must keep the
 * same field order.
 */
package com.cytadex.data.favorites.routes.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.commons.geo.LatLonE6
import java.io.IOException
import java.util.ArrayList

data class FavoriteRouteCoordinatedLocationEntity(
    val coordinates: LatLonE6,
    val addressLines: List<String>,
) : FavoriteRouteLocationEntity {

    private class CoordinatedLocationCoder(name: String, version: Int) : ObjectCodec<FavoriteRouteCoordinatedLocationEntity>(
        name,
        version,
    ) {

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): FavoriteRouteCoordinatedLocationEntity {
            // Coordinates come first, as in writeBody; the version argument is not consulted,
            // since only version 0 is accepted.
            val coordinates = LatLonE6.READER.read(source)
            // A count of -1 marks a missing list
            val addressLines = source.readInt().takeIf { it != -1 }
                ?.let { sizeOfAddressLines ->
                    ArrayList<String>(sizeOfAddressLines).also { lines ->
                        repeat(sizeOfAddressLines) {
                            lines.add(source.readString())
                        }
                    }
                }

            return FavoriteRouteCoordinatedLocationEntity(
                coordinates = coordinates,
                addressLines = addressLines!!,
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: FavoriteRouteCoordinatedLocationEntity, target: WritableTarget) {
            LatLonE6.WRITER.write(value.coordinates, target)

            val addressLines: List<String> = value.addressLines
            // The list is written as its size and then each line, so two lines give the int 2
            // followed by two strings.
            target.writeInt(addressLines.size)
            for (line in addressLines) {
                target.writeString(line)
            }
        }
    }

    companion object {
        val coder: ObjectCodec<FavoriteRouteCoordinatedLocationEntity> = CoordinatedLocationCoder(
            name = FavoriteRouteCoordinatedLocationEntity::class.java.name,
            version = 0,
        )
    }
}
