package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.internal.adapters.json.CompatibilityRest

/** The client compatibility by its name; a name this SDK doesn't know is UNKNOWN. */
internal object CompatibilityRestSerializer : EnumSerializer<CompatibilityRest>(CompatibilityRest.values(), CompatibilityRest.UNKNOWN)
