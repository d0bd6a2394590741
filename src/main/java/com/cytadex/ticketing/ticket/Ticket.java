package com.cytadex.ticketing.ticket;

import androidx.annotation.NonNull;

import com.cytadex.util.CurrencyAmount;

import app.adapter.plugins.WalletItem2;
import serialization.EnumCoder;

/**
 * A ticket the user holds: its id, state, what it is and when it was bought and is active until.
 */
public class Ticket implements WalletItem2 {

    public enum Status {
        ISSUING_IN_PROGRESS,
        NOT_YET_VALID,
        VALID,
        VALID_AUTO_MANAGED,
        ACTIVE,
        EXPIRED,
        ISSUING,
        DENIED,
        CANCELED;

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
    /** The agency the ticket was bought from, or null. */
    public final TicketAgency agency;
    /** The group (passbook) the ticket belongs to, or null. */
    public final TicketGroup group;
    /** Who the ticket is for, or null. */
    public final PassengerInfo passenger;
    /** More about the ticket's status, shown in its place, or null. */
    public final String statusText;
    /** From when the ticket is valid, when it was activated and when its validity ends, in epoch milliseconds, or -1. */
    public final long validFrom;
    public final long activatedOn;
    public final long endTime;

    public Ticket(@NonNull TicketId ticketId, @NonNull Status status, Alert alert, String title, String description,
                  CurrencyAmount price, long purchasedOn, long activeTo) {
        this(ticketId, status, alert, title, description, price, purchasedOn, activeTo, null, null, null, null, -1, -1, -1);
    }

    public Ticket(@NonNull TicketId ticketId, @NonNull Status status, Alert alert, String title, String description,
                  CurrencyAmount price, long purchasedOn, long activeTo, TicketAgency agency, TicketGroup group,
                  PassengerInfo passenger, String statusText, long validFrom, long activatedOn, long endTime) {
        this.ticketId = ticketId;
        this.status = status;
        this.alert = alert;
        this.title = title;
        this.description = description;
        this.price = price;
        this.purchasedOn = purchasedOn;
        this.activeTo = activeTo;
        this.agency = agency;
        this.group = group;
        this.passenger = passenger;
        this.statusText = statusText;
        this.validFrom = validFrom;
        this.activatedOn = activatedOn;
        this.endTime = endTime;
    }

    /** The wallet lists tickets by when they were bought. */
    @Override
    public long getTimestamp() {
        return purchasedOn;
    }

    /** Tickets share one priority in the wallet's lists. */
    @Override
    public int getPriority() {
        return 0;
    }
}
