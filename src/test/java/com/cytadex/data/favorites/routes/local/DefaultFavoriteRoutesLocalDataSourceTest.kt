/*
 * Tests DefaultFavoriteRoutesLocalDataSource over a file DataStore. Two routes with the same id
 * are added to one metro, and only the first is kept. The stored entity then goes through a write
 * and read with the same serializer. The route built here has a stop origin, a coordinate
 * destination, and both a transport step and a location step, so each of those entity kinds passes
 * through the coder.
 */
package com.cytadex.data.favorites.routes.local

import app.datastore2.DataStoreFactory
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** A metro's favourite routes are kept once per id, and every kind of step survives the file. */
@RunWith(RobolectricTestRunner::class)
class DefaultFavoriteRoutesLocalDataSourceTest {

    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val serializer = ObjectDataStoreSerializer(FavoriteRoutesEntity.coder, FavoriteRoutesEntity.coder)

    @After
    fun stop() = scope.cancel()

    /**
     * Only the name varies while the id stays r1, so any two calls build routes with the same id
     * that differ only in name.
     */
    private fun route(name: String) = FavoriteRouteEntity(
        id = "r1", creationTime = UtcTime(1_000L), name = name, source = FavoriteSource.MANUAL,
        origin = FavoriteRouteStopEntity("s1"),
        destination = FavoriteRouteCoordinatedLocationEntity(LatLonE6(32_000_000, 34_000_000), listOf("1 Main St", "Town")),
        intermediate = listOf(
            FavoriteRouteSequenceTransportEntity(FavoriteRouteTransportTypeEntity.FERRY),
            FavoriteRouteSequenceLocationEntity(FavoriteRouteLocationTypeEntity.EXPLICIT, FavoriteRouteStopEntity("s2")),
        ),
    )

    @Test
    fun aRouteIsAddedOnceAndReadsBackWhole() = runBlocking {
        val store = DataStoreFactory.create(serializer, scope = scope, produceDirectory = { folder.root })
        val dataSource = DefaultFavoriteRoutesLocalDataSource(store)

        dataSource.addFavoriteRoute("5", route("Work"))
        // Same id, different name: the stored list below shows the second add was dropped rather
        // than replacing the first.
        dataSource.addFavoriteRoute("5", route("Again"))
        // Reads metro 5's store once, and the non-null assertion requires an entity to exist after
        // the adds.
        val stored = store.getStore("5").data.first()!!

        assertEquals(FavoriteRoutesEntity("5", listOf(route("Work"))), stored)
        // An in-memory round trip: the bytes written by the serializer must read back equal to the
        // stored entity by data class equality.
        val bytes = ByteArrayOutputStream().also { serializer.writeTo(stored, it) }.toByteArray()
        assertEquals(stored, serializer.readFrom(ByteArrayInputStream(bytes)))
    }
}
