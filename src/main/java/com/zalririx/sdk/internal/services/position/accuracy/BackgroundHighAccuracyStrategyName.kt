package com.zalririx.sdk.internal.services.position.accuracy

/** The name of the strategy the tracker uses for high-accuracy positions in the background, as the server names it. */
@JvmInline
value class BackgroundHighAccuracyStrategyName(val name: String)
