/*
 * An immutable parcelable value describing one suggested fare: its origin and destination ids,
 * fare id and name, price, agency, and the optional purchase filters and localized names. Writing
 * and reading a Parcel are both handed to SERIALIZER, a SuggestedTicketFareSerializer at version
 * 0, so the field order in the Parcel is defined there and not in this class.
 */
package com.cytadex.ticketing.purchase.fare;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.Checks;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.filter.PurchaseFilters;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.util.CurrencyAmount;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * Class to hold suggested fare details: from and to id , fare id and name, fare price, supported filters of the
 * suggested fare.
 */
public class SuggestedTicketFare implements Parcelable {

    /**
     * Reads through ParcelUtils with the same SERIALIZER that writeToParcel uses, so any change to
     * the format has to be made in the serializer.
     */
    public static final Parcelable.Creator<SuggestedTicketFare> CREATOR = new Parcelable.Creator<SuggestedTicketFare>() {
        @Override
        public SuggestedTicketFare createFromParcel(Parcel in) {
            return (SuggestedTicketFare) ParcelUtils.readFromParcel(in, SERIALIZER);
        }

        @Override
        public SuggestedTicketFare[] newArray(int size) {
            return new SuggestedTicketFare[size];
        }
    };

    @NonNull
    public final ServerId fromId;
    @NonNull
    public final ServerId toId;
    @NonNull
    public final String id;
    @NonNull
    public final String name;
    @NonNull
    public final CurrencyAmount price;
    @NonNull
    public final TicketAgency agency;
    @Nullable
    public final PurchaseFilters filters;
    @Nullable
    public final SparseArray<String> localizedNames;

    public static final SuggestedTicketFareSerializer SERIALIZER;

    static {
        // Assigned after CREATOR is built, which works because CREATOR reads SERIALIZER only when
        // its methods run, not while it is being constructed.
        SERIALIZER = new SuggestedTicketFareSerializer(0, SuggestedTicketFare.class);
    }

    /**
     * Only id, name, agency and price go through Checks.checkNotNull. fromId, toId, filters and
     * localizedNames are stored exactly as passed.
     */
    public SuggestedTicketFare(@NonNull ServerId fromId, @NonNull ServerId toId,
                               @NonNull String id, @NonNull String name, @NonNull TicketAgency agency,
                               @NonNull CurrencyAmount price, @Nullable PurchaseFilters filters,
                               @Nullable SparseArray<String> localizedNames) {
        this.fromId = fromId;
        this.toId = toId;
        Checks.checkNotNull(id, "id");
        this.id = id;
        Checks.checkNotNull(name, "name");
        this.name = name;
        Checks.checkNotNull(agency, "agency");
        this.agency = agency;
        Checks.checkNotNull(price, "price");
        this.price = price;
        this.filters = filters;
        this.localizedNames = localizedNames;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
