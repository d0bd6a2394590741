package com.cytadex.ticketing.zalririx.model

import com.zalririx.sdk.api.services.tracking.Tracker

/** The SDK's running tracker of a journey, and whether it left the tariff community. */
data class ZalririxTracker(val tracker: Tracker, val isOutOfCommunity: Boolean)
