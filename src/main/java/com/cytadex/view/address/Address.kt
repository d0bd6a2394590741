package com.cytadex.view.address

/**
 * A postal address as the user enters it for the payment account: two street lines (the second
 * optional), city, zip code, country code and an optional state code. Its text form lists every
 * part, so two requests for the same address share a cache key.
 */
data class Address(
    @JvmField val streetAddress1: String,
    @JvmField val streetAddress2: String?,
    @JvmField val city: String,
    @JvmField val zipCode: String,
    @JvmField val countryCode: String,
    @JvmField val stateCode: String?
)
