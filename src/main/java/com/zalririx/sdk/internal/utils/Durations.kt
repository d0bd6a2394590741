package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant

/** How long [instant] lies after [since]: negative when [instant] is earlier. */
internal fun durationSince(instant: Instant, since: Instant): Duration = Duration.between(since, instant)
