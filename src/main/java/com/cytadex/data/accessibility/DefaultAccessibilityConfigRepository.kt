package com.cytadex.data.accessibility

import app.accessibility.config.UserProfileAccessibilityConfig
import com.cytadex.data.configuration.ConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The accessibility preference types that the metro's configuration lists, none when it lists none. */
class DefaultAccessibilityConfigRepository(
    private val configurationRepository: ConfigurationRepository,
) : AccessibilityConfigRepository {

    override fun getAccessibilityTypes(metroId: String): Flow<List<AccessibilityType>> =
        configurationRepository.getConfigurationKeyStream(metroId, UserProfileAccessibilityConfig.accessibilityPrefTypes)
            .map { it.orEmpty() }
}
