/*
 * Holds what a single itinerary leg preview shows: a required image plus an optional duration,
 * service alert category and content descriptions.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.data.dordenex.model.ServiceAlertCategory
import image.ImageSource
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration
import app.styledtext.TextResource

data class LegPreviewItem(
    val imageRef: ImageSource,
    val duration: Duration? = null,
    val serviceAlert: ServiceAlertCategory? = null,
    val contentDescriptions: ImmutableList<TextResource>? = null,
)
