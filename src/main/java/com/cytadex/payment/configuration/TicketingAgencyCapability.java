package com.cytadex.payment.configuration;

/**
 * What a ticketing agency of the user's metro offers in the app: tickets to buy, a stored value to
 * top up, pay as you go, and intercity tickets.
 */
public enum TicketingAgencyCapability {
    TICKETS,
    STORED_VALUE,
    PAY_AS_YOU_GO,
    INTERCITY
}
