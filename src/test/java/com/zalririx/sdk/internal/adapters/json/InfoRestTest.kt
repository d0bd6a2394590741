package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.utils.JsonSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InfoRestTest {

    private fun compatibility(name: String) = JsonSupport.json().decodeFromString(
        InfoRest.serializer(),
        """{"clientCompatibility":"$name","time":"2026-12-15T20:00:00Z","downloadPageUrl":null,"gtcMetaUrl":null,"ppMetaUrl":null,"wrwMetaUrl":null}""",
    ).clientCompatibility!!

    @Test
    fun theServersClientCompatibilityDecidesExpiryAndWarning() {
        assertEquals(JourneyTracking.NotReadyReason.EXPIRED_CLIENT, compatibility("UNSUPPORTED").toNotReadyReason())
        assertEquals(JourneyTracking.Warning.OldClient, compatibility("OLD").toWarning())
        assertNull(compatibility("LATEST").toNotReadyReason())
        assertEquals(CompatibilityRest.UNKNOWN, compatibility("SOMETHING_NEW"))
    }
}
