package com.zalririx.sdk.api.services.tracking.domain

/** The authorisation a journey's travellers travel on. */
interface TravelAuthorisation
