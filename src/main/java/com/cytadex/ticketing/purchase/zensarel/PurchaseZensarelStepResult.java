/*
 * Wraps a required Zensarel step as a purchase step result; it is the object that
 * PurchaseZensarelStep.perform builds around itself and passes to the dispatcher. Parceling goes
 * through a version-0 object serializer that writes the step serializer's version, currently 3,
 * followed by the step body, and rebuilds the step through that serializer on read. Visitors reach
 * it through accept, which calls their Zensarel branch.
 */
package com.cytadex.ticketing.purchase.zensarel;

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

import app.util3.Preconditions2;

/**
 * Purchase result that wraps a Zensarel step; the step is also the data the dispatcher receives.
 */
public class PurchaseZensarelStepResult extends PurchaseStepResult {

    public static final Parcelable.Creator<PurchaseZensarelStepResult> CREATOR = new Parcelable.Creator<PurchaseZensarelStepResult>() {
        @Override
        public PurchaseZensarelStepResult createFromParcel(Parcel parcel) {
            // Uses the same serializer as writeToParcel; a change to one side must be made on the
            // other.
            return (PurchaseZensarelStepResult) ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public PurchaseZensarelStepResult[] newArray(int size) {
            return new PurchaseZensarelStepResult[size];
        }
    };

    public static final ObjectSerializer<PurchaseZensarelStepResult> serializer = new ObjectSerializer<PurchaseZensarelStepResult>(0, PurchaseZensarelStepResult.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 of this wrapper is accepted; the nested step carries its own version
            // separately.
            return version == 0;
        }

        @NonNull
        @Override
        public PurchaseZensarelStepResult read(ParcelReader reader, int version) throws IOException {
            // Counterpart to writeBody: the step version written there tells the step serializer
            // which layout to parse, from version 0 to 3.
            PurchaseZensarelStep step = (PurchaseZensarelStep) PurchaseZensarelStep.serializer.read(reader);
            return new PurchaseZensarelStepResult(step);
        }

        @Override
        public void writeBody(@NonNull PurchaseZensarelStepResult value, BinaryWriter writer) throws IOException {
            // Version header followed by the non-null step payload
            writer.writeInt(PurchaseZensarelStep.serializer.version);
            PurchaseZensarelStep.serializer.writeBody(value.step, writer);
        }
    };

    @NonNull
    public final PurchaseZensarelStep step;

    public PurchaseZensarelStepResult(@NonNull PurchaseZensarelStep step) {
        // The null check below means a result never holds a null step, which writeBody depends on.
        super("com.zensarel.wizard");
        Preconditions2.checkNotNull(step, "step");
        this.step = step;
    }

    @Override
    public final <R, E extends Exception> R accept(@NonNull PurchaseStepResult.PurchaseStepResultVisitor<R, E> visitor) throws E {
        // The visitor's Zensarel branch handles this result type.
        return visitor.visitZensarel(this);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing in the parcel needs special handling such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, serializer);
    }
}
