package com.zalririx.sdk.api.services.tracking.domain

/** The control data printed on a ticket; each kind of ticket code has its own subtype. */
interface TicketData
