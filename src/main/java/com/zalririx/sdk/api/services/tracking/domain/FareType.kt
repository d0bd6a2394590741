package com.zalririx.sdk.api.services.tracking.domain

/**
 * Represents the type of the fare associated with the ticket.
 */
enum class FareType {
    /**
     * Constant names are lowercase. Renaming them changes name() and any serialized form.
     */
    full,
    half,
    child,
    youth,
    reduced,
    senior,
}
