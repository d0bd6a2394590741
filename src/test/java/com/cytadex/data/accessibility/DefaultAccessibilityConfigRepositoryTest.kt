package com.cytadex.data.accessibility

import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The accessibility types a metro offers are the configuration's listed preferences, in app terms. */
class DefaultAccessibilityConfigRepositoryTest {

    /** A metro configuration of fixed properties; a key that can't be read gives its default. */
    private class Properties(private val properties: Map<String, String>) : ConfigurationRepository {
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> =
            flowOf(runCatching { key.parse(properties) }.getOrDefault(key.defaultValue))
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T =
            getConfigurationKeyStream(metroId, key).first()
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
            throw UnsupportedOperationException()
    }

    @Test
    fun listedPreferencesBecomeTypesAndUnknownOnesAreSkipped() = runBlocking {
        val listed = Properties(mapOf("USER_PROFILE_ACCESSIBILITY_PREFERENCE_TYPES" to "TRIP_PLAN_ACCESSIBLE_ROUTES,WHEELCHAIR,SERVICES_NOTIFY_DRIVER"))
        assertEquals(
            listOf(AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES, AccessibilityType.SERVICES_NOTIFY_DRIVER),
            DefaultAccessibilityConfigRepository(listed).getAccessibilityTypes("5").first(),
        )
        assertEquals(emptyList<AccessibilityType>(), DefaultAccessibilityConfigRepository(Properties(emptyMap())).getAccessibilityTypes("5").first())
    }
}
