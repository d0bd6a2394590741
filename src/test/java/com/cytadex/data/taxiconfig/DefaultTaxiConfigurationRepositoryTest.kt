/*
 * Tests DefaultTaxiConfigurationRepository against a loopback server whose every answer is one
 * metro response holding taxi 3. Its local copy is a DataStore under a new temporary directory,
 * and a configuration stub reads keys from a fixed map. Each test builds its own repository
 * through repository, so stored copies never carry over between tests. The tests check how the
 * server's fields turn into provider values, that the stored copy answers once the server fails,
 * and that a metro without the support flag gets no configuration.
 */
package com.cytadex.data.taxiconfig

import app.datastore2.DataStoreFactory
import app.service.ServiceAccessor
import app.userconfig.AppConfig
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.network.LoopbackServer
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.taxiconfig.local.DefaultTaxiConfigurationLocalDataSource
import com.cytadex.data.taxiconfig.model.TaxiAffiliationType
import com.cytadex.data.taxiconfig.model.TaxiConfiguration
import com.cytadex.data.taxiconfig.remote.DefaultTaxiConfigurationRemoteDataSource
import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams
import com.telmezo.cytadex.protocol.taxi.MVTaxiAffiliationType
import com.telmezo.cytadex.protocol.taxi.MVTaxiConfiguration
import com.telmezo.cytadex.protocol.taxi.MVTaxiFab
import com.telmezo.cytadex.protocol.taxi.MVTaxiFabPage
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetadata
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetroConfigurationResponse
import com.telmezo.cytadex.protocol.taxi.MVTaxiSuggestRoutes
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.MetroSession

/** The metro's taxi providers come from the CDN server, are stored, and the stored copy serves when the server fails. */
@RunWith(RobolectricTestRunner::class)
class DefaultTaxiConfigurationRepositoryTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The base context is Robolectric's application; createAppContextWrapper throws, so the
     * repository and the remote data source must not call it.
     */
    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    private val answer = MVTaxiMetroConfigurationResponse().apply {
        configurations = listOf(MVTaxiConfiguration().apply {
            // Taxi id 3 becomes the provider key 3 in the loaded configuration.
            taxiId = 3
            metadata = MVTaxiMetadata().apply {
                providerAnalyticName = "cab"
                androidSchema = "com.cab"
                deepLinkUri = "cab://ride"
                myLocationDeepLinkUri = "cab://me"
                downloadLink = "https://cab.transit.example"
                name = "Cab"
                // The colour has no alpha byte; the test expects 0xFF336699, so the loaded colour
                // is fully opaque.
                mainColor = 0x336699
                shortImage = MVImageReferenceWithParams().apply { imageId = 1 }
                longImage = MVImageReferenceWithParams().apply { imageId = 2 }
                suggestRoutes = MVTaxiSuggestRoutes().apply {
                    taxiPriceLabel = "Cab"
                    pickupTimeText = "in %s"
                    cta = "Order"
                }
                affiliationType = MVTaxiAffiliationType.DEEP_LINK
                // The setter marks the optional field set, so it is sent.
                setOrderRideFromMinimumMinutesAhead(15)
                // A floating button with its primary page only (no promo or secondary page).
                fab = MVTaxiFab().apply {
                    // The icon has image id 4; the test checks only this page's title.
                    primary = MVTaxiFabPage().apply { title = "Ride"; icon = MVImageReferenceWithParams().apply { imageId = 4 } }
                }
            }
        })
    }

    /** A metro configuration of fixed properties; a key that can't be read gives its default. */
    private class Properties(private val properties: Map<String, String>) : ConfigurationRepository {
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> =
            flowOf(runCatching { key.parse(properties) }.getOrDefault(key.defaultValue))
        /**
         * A single read takes the first value of the one-value stream, so both paths parse keys
         * the same way.
         */
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T =
            getConfigurationKeyStream(metroId, key).first()
        /**
         * Reading several keys at once throws, so these tests pass only while the repository reads
         * keys one at a time.
         */
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
            throw UnsupportedOperationException()
    }

    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet").answer(answer)

    @After
    fun stop() {
        scope.cancel()
    }

    /**
     * A new temporary directory on each call gives each repository an empty store.
     */
    private fun repository(properties: Map<String, String>): DefaultTaxiConfigurationRepository {
        val appConfig = AppConfig(7, emptyMap())
        val store = DataStoreFactory.create(
            serializer = ObjectDataStoreSerializer(TaxiConfiguration.serializer, TaxiConfiguration.serializer),
            scope = scope,
        ) { Files.createTempDirectory("taxi").toFile() }
        // The repository and the remote data source get the same app and AppConfig; the client
        // reaches the loopback server's port.
        return DefaultTaxiConfigurationRepository(
            app, scope, Properties(properties), appConfig,
            DefaultTaxiConfigurationLocalDataSource(store),
            DefaultTaxiConfigurationRemoteDataSource(app, appConfig, loopbackClient(server.port())),
        )
    }

    @Test
    fun theServersProvidersAreKeptAndServeWhenTheServerFails() = runBlocking {
        // IS_TAXI_SUPPORT set to 1 turns taxi support on for metro 5.
        val repository = repository(mapOf("IS_TAXI_SUPPORT" to "1"))

        val provider = repository.loadConfig("5")!!.providers.getValue("3")
        // The request path holds no metro id.
        assertEquals("/V5/TaxiIntegrationController/GetTaxiMetroFullConfig", server.path())
        assertEquals("cab", provider.analytic)
        assertEquals("com.cab", provider.appInfo.applicationId)
        // Adding the alpha byte 0xFF to 0x336699 gives 0xFF336699, which is compared as a signed
        // Int.
        assertEquals(0xFF336699.toInt(), provider.assets.color)
        assertEquals(TaxiAffiliationType.DEEP_LINK, provider.taxiAffiliationType)
        // Ordering 15 minutes ahead becomes 15 × 60,000 = 900,000 milliseconds.
        assertEquals(15 * 60_000L, provider.orderMinPickupTimeOffset)

        // From here on the server answers 500, so the second load can only come from the stored
        // copy, and it must equal the first provider.
        server.status(500)
        assertEquals(provider, repository.loadConfig("5")!!.providers.getValue("3"))
    }

    @Test
    fun aFloatingButtonWithOnlyItsPrimaryPageHasThatPage() = runBlocking {
        val fab = repository(mapOf("IS_TAXI_SUPPORT" to "1")).loadConfig("5")!!.providers.getValue("3").fabConfig!!
        // Only the primary page was sent, so there is one page, titled Ride.
        assertEquals(listOf("Ride"), fab.pages.map { it.text })
        // No background image is set anywhere in the answer, so none comes out.
        assertNull(fab.realTimeBackgroundImage)
    }

    @Test
    fun aMetroWithoutTaxiSupportHasNoConfiguration() = runBlocking {
        // With no properties the support flag takes its default, and no configuration is returned
        // even though the server still answers.
        assertNull(repository(emptyMap()).loadConfig("5"))
    }
}
