package com.cytadex.ticketing.purchase.itinerary.additions;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionResult;
import com.cytadex.ticketing.purchase.itinerary.additions.passengers.TripAdditionPassengersResult;

/**
 * A container interface for results collected from a user via an specific addition.
 */
public interface TripAdditionResult extends Parcelable {

    /**
     * A visitor interface for the different result types.
     *
     * @param <R> The type of the return value from a method on the visitor.
     */
    interface Visitor<R> {
        /**
         * Reached from TripAdditionOptionResult.accept. A new result type needs its own visit
         * method here, and every Visitor implementation must then handle it.
         */
        R visitOption(@NonNull TripAdditionOptionResult result);

        R visitPassengers(@NonNull TripAdditionPassengersResult result);
    }

    /**
     * Create a new invocation on a visitor that corresponds to the object type.
     *
     * @param visitor The visitor to accept.
     * @param <R>     The type of the return value from a method on the visitor.
     * @return The return value from the visitor
     */
    <R> R accept(@NonNull Visitor<R> visitor);
}
