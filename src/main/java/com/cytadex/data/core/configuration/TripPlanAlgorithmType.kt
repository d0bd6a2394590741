/*
 * Declares two constants, FILTER and PREFERRED, with no fields or behavior.
 */
package com.cytadex.data.core.configuration

enum class TripPlanAlgorithmType {
    FILTER, PREFERRED
}
