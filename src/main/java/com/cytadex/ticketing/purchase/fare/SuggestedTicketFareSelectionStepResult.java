/*
 * Holds the result of the suggested-fare selection step of a purchase: the step's context id and
 * the chosen fare. accept sends visitors to visitSuggestedFareSelection, so handlers can tell this
 * result apart from other PurchaseStepResult kinds. Parceling goes through the inline SERIALIZER,
 * which accepts only version 0 and writes the context id followed by the fare, which may be null.
 */
package com.cytadex.ticketing.purchase.fare;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseStepResult;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * A class that encapsulates information of a selected suggested fare.
 */
public class SuggestedTicketFareSelectionStepResult extends PurchaseStepResult {

    public static final Parcelable.Creator<SuggestedTicketFareSelectionStepResult> CREATOR = new Parcelable.Creator<SuggestedTicketFareSelectionStepResult>() {
        @Override
        public SuggestedTicketFareSelectionStepResult createFromParcel(Parcel in) {
            return (SuggestedTicketFareSelectionStepResult) ParcelUtils.readFromParcel(in, SERIALIZER);
        }

        @Override
        public SuggestedTicketFareSelectionStepResult[] newArray(int size) {
            return new SuggestedTicketFareSelectionStepResult[size];
        }
    };

    /**
     * May be null, since the constructor does not check it and the serializer writes and reads it
     * as a nullable object.
     */
    public final SuggestedTicketFare fare;

    public SuggestedTicketFareSelectionStepResult(@NonNull String contextId, SuggestedTicketFare fare) {
        super(contextId);
        this.fare = fare;
    }

    @Override
    public <R, E extends Exception> R accept(@NonNull PurchaseStepResult.PurchaseStepResultVisitor<R, E> visitor) throws E {
        // Double dispatch: the visitor's return value and its declared exception E pass straight
        // through to the caller.
        return visitor.visitSuggestedFareSelection(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    /**
     * Declared after CREATOR but used only inside CREATOR's methods, so it is already set by the
     * time any Parcel is read.
     */
    public static final ObjectSerializer SERIALIZER = new ObjectSerializer(0, SuggestedTicketFareSelectionStepResult.class) {
        @Override
        public final boolean isVersionSupported(int version) {
            // Only version 0 is accepted, which is the version this serializer is built with.
            return version == 0;
        }

        @NonNull
        @Override
        public final Object read(ParcelReader reader, int version) throws IOException {
            // The read order must mirror writeBody: first the context id string, then the nullable
            // fare written with SuggestedTicketFare.SERIALIZER.
            String selectionContextId = reader.readString();
            SuggestedTicketFare selectedSuggestedTicketFare = (SuggestedTicketFare) reader.readNullableObject(SuggestedTicketFare.SERIALIZER);
            return new SuggestedTicketFareSelectionStepResult(selectionContextId, selectedSuggestedTicketFare);
        }

        @Override
        public final void writeBody(@NonNull Object object, BinaryWriter writer) throws IOException {
            SuggestedTicketFareSelectionStepResult result = (SuggestedTicketFareSelectionStepResult) object;
            writer.writeString(result.contextId);
            // Written as nullable, so a result with no fare reads back with fare set to null.
            writer.writeNullableObject(result.fare, SuggestedTicketFare.SERIALIZER);
        }
    };
}
