/*
 * A serializable holder for one tracking flag, hasExtent.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.Serializable

@Serializable
internal data class TrackingParameters(val hasExtent: Boolean)
