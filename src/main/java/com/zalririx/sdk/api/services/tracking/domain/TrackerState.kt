/*
 * Enumerates the states a tracker can report, declared from NOT_LOADED to CLOSED.
 */
package com.zalririx.sdk.api.services.tracking.domain

enum class TrackerState {
    NOT_LOADED,
    CHECK_IN,
    TRACKING,
    CHECKOUT,
    CLOSING,
    CLOSED,
}
