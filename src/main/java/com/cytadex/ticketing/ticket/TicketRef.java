/*
 * Parcelable holder for a required ticket id and an optional in-memory reference to the ticket.
 * writeToParcel writes the id and then the reference, and the Parcel constructor reads them back
 * in that same order, rejecting a missing id.
 */
package com.cytadex.ticketing.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.util.ParcelableMemRef;

import app.util3.Preconditions2;

/**
 * A data holder object for holding a ticket reference.<br>
 * Includes a ticket id and an optional memory reference to the {@link Ticket} object.
 */
public class TicketRef implements Parcelable {

    @NonNull
    public final TicketId ticketId;
    /**
     * Null when the constructor was given no Ticket; a null reference is written to the parcel as
     * is.
     */
    public final ParcelableMemRef<Ticket> ticketMemRef;

    public TicketRef(@NonNull TicketId ticketId,
                     Ticket ticket) {
        Preconditions2.checkNotNullWithMessage(ticketId, "ticketId");
        this.ticketId = ticketId;
        this.ticketMemRef = ticket != null ? new ParcelableMemRef<>(ticket) : null;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ticketId, flags);
        dest.writeParcelable(this.ticketMemRef, flags);
    }

    public TicketRef(Parcel in) {
        // The TicketId class loader is needed to recreate the id from the parcel.
        TicketId id = in.<TicketId>readParcelable(TicketId.class.getClassLoader());
        Preconditions2.checkNotNullWithMessage(id, "ticketId");
        this.ticketId = id;
        this.ticketMemRef = in.readParcelable(ParcelableMemRef.class.getClassLoader());
    }

    public static final Creator<TicketRef> CREATOR = new Creator<TicketRef>() {

        @Override
        public TicketRef createFromParcel(Parcel source) {
            return new TicketRef(source);
        }

        @Override
        public TicketRef[] newArray(int size) {
            return new TicketRef[size];
        }
    };

}
