package com.cytadex.ticketing.ticket;

import androidx.annotation.NonNull;

import com.cytadex.util.CurrencyAmount;

import serialization.EnumCoder;

/**
 * A ticket the user holds: its id, state, what it is and when it was bought and is active until.
 */
public class Ticket {

    public enum Status {
        ISSUING_IN_PROGRESS,
        NOT_YET_VALID,
        VALID,
        VALID_AUTO_MANAGED,
        ACTIVE,
        EXPIRED;

        public static final EnumCoder<Status> CODER = new EnumCoder<>(Status.class, values());
    }

    /** Something about the ticket the user should notice. */
    public enum Alert {
        EXPIRING,
        PURCHASE_FAILURE
    }

    @NonNull
    public final TicketId ticketId;
    @NonNull
    public final Status status;
    /** The alert to show on the ticket, or null. */
    public final Alert alert;
    public final String title;
    public final String description;
    /** What the ticket cost, or null. */
    public final CurrencyAmount price;
    /** When the ticket was bought, in epoch milliseconds. */
    public final long purchasedOn;
    /** Until when the ticket is active, in epoch milliseconds, or -1 when it is not active. */
    public final long activeTo;

    public Ticket(@NonNull TicketId ticketId, @NonNull Status status, Alert alert, String title, String description,
                  CurrencyAmount price, long purchasedOn, long activeTo) {
        this.ticketId = ticketId;
        this.status = status;
        this.alert = alert;
        this.title = title;
        this.description = description;
        this.price = price;
        this.purchasedOn = purchasedOn;
        this.activeTo = activeTo;
    }
}
