/*
 * Checks that StationLookupInformer starts with the enabled flag given in the SDK parameters, can
 * be switched while no journey is running, and refuses a switch with an error once the journey
 * holder's state is CheckingIn.
 */
package com.zalririx.sdk.internal.services.state

import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StationLookupInformerTest {

    @Test
    fun theLookupStartsAsConfiguredAndCannotBeSwitchedDuringAJourney() {
        val parameters = ZalririxSdkParameters(AppDomain.of("transit"), AppName.of("My App"), "http://127.0.0.1/", emptyMap(), PlainAuthorizationStyle(), false)
        val journey = JourneyStateHolder()
        val informer = StationLookupInformer(parameters, journey)
        assertFalse(informer.isEnabled())

        // A null result means the switch was accepted.
        assertNull(informer.setEnabled(true))
        assertTrue(informer.isEnabled())

        journey.state = JourneyStateWithTracker.CheckingIn
        // The refusal comes back as the returned error, and the flag keeps its old value.
        assertEquals(StationLookupManagementError.StationLookupProhibitedDuringTracking, informer.setEnabled(false))
        assertTrue(informer.isEnabled())
    }
}
