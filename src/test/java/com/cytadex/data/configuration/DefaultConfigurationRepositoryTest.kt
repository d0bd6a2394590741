/*
 * Runs DefaultConfigurationRepository against a JDK HttpServer on the loopback address that serves
 * one serialized MVPropertiesConfiguration, a file DataStore in a temporary folder, and a fake
 * user repository. The test waits on a key stream until the fetched value replaces the default,
 * then checks the multi-key stream, the query the server recorded, and the file stored for the
 * metro. The server starts before each test, and after it the coroutine scope is cancelled before
 * the server is stopped.
 */
package com.cytadex.data.configuration

import app.datastore2.DataStoreFactory
import app.userconfig.AppConfig
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.configuration.local.ConfigurationEntity
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource
import com.cytadex.data.configuration.remote.DefaultConfigurationRemoteDataSource
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.conf.MVExperiment
import com.telmezo.cytadex.protocol.conf.MVExperimentValue
import com.telmezo.cytadex.protocol.conf.MVPropertiesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The repository fetches the metro's configuration from the test's own HTTP server through the
 * app's Ktor client, stores it in a file data store, and parses keys from what is stored.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultConfigurationRepositoryTest {

    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: HttpServer
    @Volatile private var query: String? = null
    /**
     * The SupervisorJob keeps one failed child from cancelling the data store and the shared user
     * flow, which also run in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The default 0 is what the test waits past: any nonzero value means the fetched configuration
     * has arrived, and getValue throws when max_walk is absent.
     */
    private val maxWalk = object : ConfigurationKey<Int>(0) {
        override fun parse(properties: Map<String, String>) = properties.getValue("max_walk").toInt()
    }
    private val color = object : ConfigurationKey<String>("none") {
        override fun parse(properties: Map<String, String>) = properties.getValue("color")
    }

    @Before
    fun startServer() {
        // Version 3, two base properties and one experiment on max_walk: bucket 1 gets 30 and
        // buckets 4 and 5 get 20. With the user in bucket 5, the expected max_walk is 20, not the
        // base 10 or 30.
        val answer = MVPropertiesConfiguration().apply {
            version = 3
            properties = mutableMapOf("max_walk" to "10", "color" to "red")
            experiments = listOf(MVExperiment().apply {
                key = "max_walk"
                values = listOf(
                    MVExperimentValue().apply { userBuckets = listOf(1); value = "30" },
                    MVExperimentValue().apply { userBuckets = listOf(4, 5); value = "20" },
                )
            })
        }
        // Port 0 lets the system pick a free port, read back later through server.address.port,
        // and a backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler records the query, then writes the Thrift binary form of the answer with a
        // content length equal to its byte count.
        server.createContext("/V4/GetConfiguration") { exchange ->
            query = exchange.requestURI.query
            val bytes = TSerializer(TBinaryProtocol.Factory()).serialize(answer)
            exchange.responseHeaders.add("Content-Type", "application/octet")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() {
        // Cancelling first stops the data store and the sharing coroutine before the server goes
        // away.
        scope.cancel()
        server.stop(0)
    }

    /** A stand-in for the user repository: one stored user in bucket 5. */
    private inner class FakeUserRepository : UserRepository {
        /**
         * Eager sharing starts collecting at creation in the test scope, so the one user value is
         * cached from the start.
         */
        override val user: CachedUpstreamFlow<UserEntity?> =
            flowOf<UserEntity?>(UserEntity("u1", "t", 5, "5", "1.0", "5", UtcTime(0)))
                .shareAsCachedState("user", scope, SharingStarted.Eagerly)
        override suspend fun setHomeLocation(location: LatLonE6) = Unit
        override suspend fun createUser(metroId: String) = null
        override suspend fun createUser(location: LatLonE6) = null
        override suspend fun setUserToken(userToken: String) = Unit
        override suspend fun setUserId(userId: String) = Unit
        override suspend fun setMetroId(metroId: String) = Unit
        override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
    }

    @Test
    fun theUsersExperimentValueOverridesTheStoredProperty() = runBlocking {
        val serializer = ObjectDataStoreSerializer(ConfigurationEntity.SERIALIZER, ConfigurationEntity.SERIALIZER)
        // Files go under the temporary folder, and the test later opens the one named after the
        // metro id.
        val storage = DataStoreFactory.create(serializer = serializer, scope = scope) { folder.root }
        val appConfig = AppConfig(7, emptyMap())
        val repository = DefaultConfigurationRepository(
            scope,
            appConfig,
            DefaultConfigurationLocalDataSource(storage),
            DefaultConfigurationRemoteDataSource(loopbackClient(server.address.port), appConfig),
            FakeUserRepository(),
        )

        // Nothing is stored at first, so the key's default comes until the fetched one is stored.
        val walk = withTimeout(20_000) { repository.getConfigurationKeyStream("5", maxWalk).first { it != 0 } }
        // By now the fetched values are stored, so both keys come from them, and color keeps its
        // base value because no experiment names it.
        val values = repository.getConfigurationKeysStream("5", maxWalk, color).first()

        assertEquals(20, walk)
        assertEquals("red", values[color])
        // The request carries metroId alone as its whole query.
        assertEquals("metroId=5", query)
        // The metro's file holds the configuration with the override, and reads back whole; the
        // store may write it just after the stream has given the fetched values.
        val file = File(folder.root, "5")
        // Polls every 10 ms for up to 20 seconds.
        withTimeout(20_000) { while (!file.exists()) delay(10) }
        val stored = file.inputStream().use { serializer.readFrom(it) }!!
        // The experiment's value is written into the properties map itself, so the stored max_walk
        // is 20 rather than the base 10.
        assertEquals(mapOf("max_walk" to "20", "color" to "red"), stored.properties)
        // The Thrift integer version 3 is stored as the string "3".
        assertEquals("3", stored.version)
    }
}
