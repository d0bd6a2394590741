package com.cytadex.domain.tripplan

import com.cytadex.domain.arrivals.ScheduleTripTimeMapper

/** Holds a useCase for getting schedule trip times. */
class ScheduleTripTimesHolder(
    val scheduleTripTimesUseCase: ScheduleTripTimeMapper
)
