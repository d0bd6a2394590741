package com.cytadex.util.time;

/**
 * How a stop time is shown: canceled, by frequency, off its route, real-time (with its certainty
 * when known), real-time lost, statistical or from the static schedule.
 */
public enum TimePresentationType {
    CANCELED,
    FREQUENCY,
    OUT_OF_SHAPE,
    REAL_TIME,
    REAL_TIME_HIGH,
    REAL_TIME_MEDIUM,
    REAL_TIME_LOW,
    REAL_TIME_DROPPED,
    STATISTICAL,
    STATIC
}
