/*
 * Checks how FeatureFlag.limitSubscriptionFeatureFlagToVersion turns a configured flag into the
 * flag in effect, and that FeatureAccessResult.isNotDisallowed is false only for Disallowed. The
 * flag helper puts the app version into a UserInfo inside a ComponentHolder and the configured
 * flag's name into an AppConfiguration under "flag". It passes both, with the key and the limit,
 * to the method, and the key reads that entry back.
 */
package com.cytadex.app.feature

import app.resources4.ComponentHolder
import app.subscription.freemium.CytadexPlusPopup
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.network.model.ServerId
import config.AppConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import user.UserInfo

/** The feature flag's version limit and the access result's "not disallowed" rule. */
class FeatureFlagTest {

    /**
     * The key defaults to OFF and resolves through FeatureFlag.valueOf. getValue throws when
     * "flag" is absent, so every configuration built by the helper carries that entry.
     */
    private val key = object : AppConfiguration.Key<FeatureFlag>(FeatureFlag.OFF) {
        override fun resolve(serverValues: Map<String, String>) = FeatureFlag.valueOf(serverValues.getValue("flag"))
    }

    private fun flag(configured: FeatureFlag, appVersion: String, limit: Int?) =
        FeatureFlag.limitSubscriptionFeatureFlagToVersion(
            ComponentHolder(UserInfo("u", 1, ServerId(1), appVersion)),
            AppConfiguration(mapOf("flag" to configured.name)), key, limit)

    @Test
    fun subscriptionFeaturesAreOnForBuildsOlderThanTheLimit() {
        // A build older than limit 130 has SUBSCRIPTION lifted to ON.
        assertEquals(FeatureFlag.ON, flag(FeatureFlag.SUBSCRIPTION, "5.120.0.120", 130))
        // A build at the limit keeps SUBSCRIPTION, so only versions below the limit are lifted.
        assertEquals(FeatureFlag.SUBSCRIPTION, flag(FeatureFlag.SUBSCRIPTION, "5.130.0.130", 130))
        // A null limit leaves the configured flag as it is.
        assertEquals(FeatureFlag.SUBSCRIPTION, flag(FeatureFlag.SUBSCRIPTION, "5.120.0.120", null))
        // A version that cannot be read also leaves the flag unchanged.
        assertEquals(FeatureFlag.SUBSCRIPTION, flag(FeatureFlag.SUBSCRIPTION, "unknown", 130))
        // An old build does not lift OFF.
        assertEquals(FeatureFlag.OFF, flag(FeatureFlag.OFF, "5.120.0.120", 130))
    }

    @Test
    fun onlyDisallowedIsDisallowed() {
        assertTrue(FeatureAccessResult.Allowed.isNotDisallowed())
        // ResolutionRequired still counts as not disallowed, because a popup can resolve it.
        assertTrue(FeatureAccessResult.ResolutionRequired(CytadexPlusPopup(SubscriptionPackageType.TRIP_ON_MAP, "s")).isNotDisallowed())
        assertFalse(FeatureAccessResult.Disallowed.isNotDisallowed())
    }
}
