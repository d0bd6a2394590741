/*
 * Fetches the CONFIGURATION loader from the generated app component and checks it two ways. With
 * no stored user, loading fails. With user 7 stored, it returns metro 7's configuration rather
 * than metro 1's. A minimum supported version above the app's then marks an upgrade as required. A
 * private data source is reached by reflection so that configurations can be stored directly.
 */
package com.cytadex.app.appdata

import com.cytadex.app.AppComponent
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.configuration.local.ConfigurationEntity
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource
import com.cytadex.data.user.storeUser
import com.cytadex.upgrade.UpgradeManager
import component.GeneratedComponentOwner
import config.AppConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The CONFIGURATION part is the stored configuration of the user's metro, and waits for a user. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationLoaderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
    /**
     * The loaders are looked up by part name; the cast fails if another type is registered under
     * it.
     */
    private val loader = component.appDataPartLoadersProvider.get()["CONFIGURATION"] as ConfigurationLoader
    /**
     * Reads the value under "k"; getValue throws when the map lacks it, so the stored
     * configuration must contain that key.
     */
    private val key = object : AppConfiguration.Param<String>("none") {
        override fun resolve(serverValues: Map<String, String>) = serverValues.getValue("k")
    }

    /**
     * Unchecked cast: the caller's type argument decides the result's type.
     */
    private fun <T> field(owner: Any, name: String) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /**
     * Nothing stores a user in this test, so the load must throw.
     */
    @Test(expected = AppDataPartLoadFailedException::class)
    fun withoutAUserThePartFails() {
        loader.loadLocal(app, component.application().appDataManager, "CONFIGURATION")
    }

    @Test
    fun thePartReadsTheUsersMetroConfiguration() {
        // runBlocking finishes storing the user and both configurations before the load below
        // starts.
        runBlocking {
            storeUser("7")
            val configurations = field<DefaultConfigurationLocalDataSource>(component.configurationRepositoryProvider.get() as DefaultConfigurationRepository, "localDataSource")
            configurations.setConfiguration("7", ConfigurationEntity(0, "1", mapOf("k" to "metro 7", "MINIMUM_SUPPORTED_VERSION" to "9.0.0.0"), "3"))
            // Metro 1 also has a configuration, so reading "metro 7" shows that the loader chose
            // the user's metro.
            configurations.setConfiguration("1", ConfigurationEntity(0, "1", mapOf("k" to "metro 1"), "3"))
        }
        assertEquals("metro 7", loader.loadLocal(app, component.application().appDataManager, "CONFIGURATION").get(key))
        // The metro's minimum supported version is above the app's, so the upgrade block is saved.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s in 20 ms steps, since the flag may be set after loadLocal returns.
        while (!UpgradeManager.isUpgradeRequired(app) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(UpgradeManager.isUpgradeRequired(app))
    }
}
