package com.cytadex.feature.tripplan

import com.cytadex.data.tripplan.preferences.TripPlanTransportType

/** One bit per transport type, at its ordinal, for the analytics settings masks. */
fun transportTypesMask(types: Collection<TripPlanTransportType>): Int =
    types.fold(0) { mask, type -> mask or (1 shl type.ordinal) }
