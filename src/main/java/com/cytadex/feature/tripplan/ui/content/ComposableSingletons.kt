package com.cytadex.feature.tripplan.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytadex.feature.ticketing.sms.SmsTicketsListRenderer

// Shared content of the spacer items placed after content items in TripPlanItemsBuilder
internal object ComposableSingletons {

    /**
     * A single shared instance, so every content spacer item reuses the same content lambda
     * instead of building a new one.
     */
    @Suppress("UNCHECKED_CAST")
    val itemSpacerLambda = composableLambdaInstance(1262339734, false, SmsTicketsListRenderer(6))
        as @Composable LazyItemScope.() -> Unit
}
