/*
 * Tests how a metro's configuration turns into accessibility settings, all against an in-memory
 * ConfigurationRepository whose keys parse from a fixed map. The repository test checks that a
 * comma-separated preference list maps to AccessibilityType values. The bridge test checks that
 * two single string keys are read as they are.
 */
package com.cytadex.data.accessibility

import com.cytadex.app.accessibility.AccessibilityBridgeImpl
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The accessibility types a metro offers are the configuration's listed preferences, in app terms. */
@RunWith(RobolectricTestRunner::class)
class DefaultAccessibilityConfigRepositoryTest {

    /** A metro configuration of fixed properties; a key that can't be read gives its default. */
    private class Properties(private val properties: Map<String, String>) : ConfigurationRepository {
        /**
         * Any exception thrown by parse, such as one for a missing property, falls back to
         * key.defaultValue, so an empty map yields each key's default.
         */
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> =
            flowOf(runCatching { key.parse(properties) }.getOrDefault(key.defaultValue))
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T =
            getConfigurationKeyStream(metroId, key).first()
        /**
         * Any call to this fails the test, so the tested code passes only if it reads keys one at
         * a time.
         */
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
            throw UnsupportedOperationException()
    }

    @Test
    fun listedPreferencesBecomeTypesAndUnknownOnesAreSkipped() = runBlocking {
        val listed = Properties(mapOf("USER_PROFILE_ACCESSIBILITY_PREFERENCE_TYPES" to "TRIP_PLAN_ACCESSIBLE_ROUTES,WHEELCHAIR,SERVICES_NOTIFY_DRIVER"))
        // WHEELCHAIR has no matching type and is dropped. TRIP_PLAN_ACCESSIBLE_ROUTES becomes
        // TRIP_PLAN_ACCESSIBILITY_ROUTES, so the mapping is not by constant name, and the listed
        // order is kept.
        assertEquals(
            listOf(AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES, AccessibilityType.SERVICES_NOTIFY_DRIVER),
            DefaultAccessibilityConfigRepository(listed).getAccessibilityTypes("5").first(),
        )
        // With the property absent, the key's default is used, and that default has to yield an
        // empty list.
        assertEquals(emptyList<AccessibilityType>(), DefaultAccessibilityConfigRepository(Properties(emptyMap())).getAccessibilityTypes("5").first())
    }

    @Test
    fun theBridgeReadsTheTrainAssistanceLinkAndNotifyDriverContextOfTheMetrosConfiguration() {
        // The Robolectric application serves as the bridge's context.
        val bridge = AccessibilityBridgeImpl(
            RuntimeEnvironment.getApplication(),
            Properties(mapOf("TRAIN_ASSISTANCE_DEEP_LINK" to "https://assist.transit.example", "CONNECT_DRIVER_PAYMENT_CONTEXT" to "driver")),
        )
        assertEquals("https://assist.transit.example", bridge.getTrainAssistanceUrl("5"))
        assertEquals("driver", bridge.getNotifyDriverPaymentContext("5"))
        // A missing link key comes back as null.
        assertNull(AccessibilityBridgeImpl(RuntimeEnvironment.getApplication(), Properties(emptyMap())).getTrainAssistanceUrl("5"))
    }
}
