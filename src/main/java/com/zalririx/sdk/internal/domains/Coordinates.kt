package com.zalririx.sdk.internal.domains

/** A point on earth in degrees. */
internal data class Coordinates(val latitude: Double, val longitude: Double)
