/*
 * Carries the data for a scheduled future taxi pickup, usable wherever ItineraryTagInfo is
 * expected.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.core.model.time.UtcTime

data class TaxiFuturePickupMetadata(
    val format: String,
    val pickupTime: UtcTime,
    val pickupTimeText: String,
    val pickupAddress: String,
    val providerAnalytic: String,
    val providerApplicationId: String,
) : ItineraryTagInfo
