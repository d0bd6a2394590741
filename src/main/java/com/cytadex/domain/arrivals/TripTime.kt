package com.cytadex.domain.arrivals

/**
 * The different information about a trip departure.
 */
interface TripTime {

    /**
     * Where a departure time comes from and how certain it is. Times built from the schedule by
     * ScheduleTripTimeMapper are always STATIC.
     */
    enum class State {
        /**
         * Static time from the line's schedule.
         */
        STATIC,

        /**
         * Statistically generated time.
         */
        STATISTICAL,

        /**
         * Estimated time from the real-time provider.
         */
        REAL_TIME,

        /**
         * Estimated time from the real-time provider with a high certainty.
         */
        REAL_TIME_HIGH,

        /**
         * Estimated time from the real-time provider with a medium certainty.
         */
        REAL_TIME_MEDIUM,

        /**
         * Estimated time from the real-time provider with a low certainty.
         */
        REAL_TIME_LOW,

        /**
         * Dropped estimated time from the real-time provider.
         */
        REAL_TIME_DROPPED,

        /**
         * The arrival is canceled.
         */
        CANCELED,

        /**
         * The arrival time doesn't fit the route shape.
         */
        OUT_OF_SHAPE,

        /**
         * The arrival is frequency based.
         */
        FREQUENCY
    }

    /**
     * Each implementation includes this in equals and hashCode.
     */
    val state: State
    /**
     * Times built from the schedule always set this to false.
     */
    val isTrafficDelay: Boolean
}
