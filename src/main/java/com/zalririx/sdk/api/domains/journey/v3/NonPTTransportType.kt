/*
 * Enumerates non-public-transport travel kinds: pedestrian, car, or UNKNOWN.
 */
package com.zalririx.sdk.api.domains.journey.v3

enum class NonPTTransportType {
    PEDESTRIAN,
    CAR,
    UNKNOWN,
}
