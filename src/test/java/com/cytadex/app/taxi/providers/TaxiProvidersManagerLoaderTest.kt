/*
 * Builds TaxiProvidersManagerLoader from the app component's user repository and a repository that
 * has a configuration only for metro 7. It calls loadLocal directly, after storing a user of the
 * given metro. Metro 7's single provider, taxi id 3, is found by server id, with its name,
 * analytics key and application id read from its metadata. Metro 8 gets no configuration and an
 * empty provider list.
 */
package com.cytadex.app.taxi.providers

import app.userconfig.AppConfig
import com.cytadex.app.AppComponent
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.taxiconfig.model.TaxiConfiguration
import com.cytadex.data.taxiconfig.toTaxiMetroConfigs
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams
import com.telmezo.cytadex.protocol.taxi.MVTaxiAffiliationType
import com.telmezo.cytadex.protocol.taxi.MVTaxiConfiguration
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetadata
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetroConfigurationResponse
import com.telmezo.cytadex.protocol.taxi.MVTaxiSuggestRoutes
import component.GeneratedComponentOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The TAXI_PROVIDERS_MANAGER part holds the providers of the user's metro's taxi configuration. */
@RunWith(RobolectricTestRunner::class)
class TaxiProvidersManagerLoaderTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The component supplies the user repository that the loader reads the stored user through.
     */
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent

    /**
     * A single configuration whose taxiId 3 is the id getProvider looks up below; its metadata
     * fields supply the asserted name, analytics key and application id.
     */
    private val answer = MVTaxiMetroConfigurationResponse().apply {
        configurations = listOf(MVTaxiConfiguration().apply {
            taxiId = 3
            metadata = MVTaxiMetadata().apply {
                providerAnalyticName = "cab"
                androidSchema = "com.cab"
                deepLinkUri = "cab://ride"
                myLocationDeepLinkUri = "cab://me"
                downloadLink = "https://cab.transit.example"
                name = "Cab"
                shortImage = MVImageReferenceWithParams().apply { imageId = 1 }
                longImage = MVImageReferenceWithParams().apply { imageId = 2 }
                suggestRoutes = MVTaxiSuggestRoutes().apply { taxiPriceLabel = "Cab"; pickupTimeText = "in %s"; cta = "Order" }
                affiliationType = MVTaxiAffiliationType.DEEP_LINK
            }
        })
    }

    /** The metros' taxi configurations as the server would answer them; metro 8 has no taxi support. */
    private val configurations = object : TaxiConfigRepository {
        // Returning null stands for a metro without taxi support; every metro except "7" gets it.
        override suspend fun loadConfig(metroId: String): TaxiConfiguration? =
            if (metroId == "7") answer.toTaxiMetroConfigs(metroId, AppConfig(7, emptyMap())) else null
    }

    /**
     * Storing the user first makes the loader read that metro, and calling loadLocal directly
     * skips the data manager's part loading.
     */
    private fun loadFor(metroId: String): TaxiProvidersManager {
        storeUser(metroId)
        return TaxiProvidersManagerLoader(component.userRepositoryProvider.get(), configurations)
            .loadLocal(app, component.application().appDataManager, "TAXI_PROVIDERS_MANAGER")
    }

    @Test
    fun theMetrosProvidersAreFoundByServerId() {
        val manager = loadFor("7")

        val provider = manager.getProvider(ServerId(3))!!
        assertEquals("Cab", provider.name)
        // analyticsKey comes from providerAnalyticName and applicationId from androidSchema, as
        // the metadata set above shows.
        assertEquals("cab", provider.analyticsKey)
        assertEquals("com.cab", provider.appInfo.applicationId)
        // An id that no configuration carries yields null rather than an exception.
        assertNull(manager.getProvider(ServerId(4)))
    }

    @Test
    fun aMetroWithoutTaxiSupportHasNoProviders() {
        // With a null configuration, the loader still returns a manager, just with no providers.
        assertTrue(loadFor("8").providers.isEmpty())
    }
}
